package unnamed

/**
 * One key and value of a JSON object being built (JSONObject.NULL for null).
 */
data class JsonField(val key: String, val value: Any)
