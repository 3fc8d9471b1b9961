package unnamed

import org.json.JSONObject

/**
 * Adds a field to the list. Handles null values by converting to JSONObject.NULL.
 */
fun MutableList<JsonField>.addField(key: String, value: Any?) {
  // JSONObject.NULL keeps the key in the serialized output, where a plain null would not.
  val fieldValue = value ?: JSONObject.NULL
  add(JsonField(key, fieldValue))
}

/**
 * Adds a field to the list only if the value is not null.
 */
fun MutableList<JsonField>.addFieldIfNotNull(key: String, value: Any?) {
  value?.let { addField(key, it) }
}
