/*
 * Builds a query string or JSON body from the caller's values, sends it with HttpURLConnection and
 * parses the reply as a JSON object. The callback arguments are then chosen from the HTTP status
 * and whether the reply has "comando". The instance keeps only the base URL and fixed headers, so
 * it holds no state per exchange.
 */
package unnamed

import android.util.Log
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * One request of a card exchange to the API at baseUrl: "<baseUrl>/<command>" with the operation and the
 * session timestamp. The callback gets exactly one of: the card's next command with the API's counter, the
 * final message, or an error. The request runs on the calling thread (the reader calls it from TaskExecutor).
 */
class ApiRequest(private val baseUrl: String, private val headers: Map<String, String>) {

    fun get(
        operation: BalanceOperation, command: String, timestamp: String, params: Map<String, String>,
        callback: (ApiResponse?, MessageCounter?, ReaderMessage?, ReaderError?) -> Unit
    ) {
        // On a duplicate key the right-hand map wins, so a caller's "operacion" or "timestamp" is
        // overwritten. Keys and values are form-encoded, so "a b" becomes "a+b".
        val query = (params + mapOf("operacion" to operation.name, "timestamp" to timestamp)).entries
            .joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
        execute("$baseUrl/$command?$query", null, callback)
    }

    fun post(
        operation: BalanceOperation, command: String, timestamp: String, body: MutableMap<String, String>,
        callback: (ApiResponse?, MessageCounter?, ReaderMessage?, ReaderError?) -> Unit
    ) {
        // The caller's map is changed in place and keeps these two entries after the call returns.
        body["operacion"] = operation.name
        body["timestamp"] = timestamp
        execute("$baseUrl/$command", JSONObject(body as Map<*, *>).toString(), callback)
    }

    private fun execute(
        url: String, body: String?,
        callback: (ApiResponse?, MessageCounter?, ReaderMessage?, ReaderError?) -> Unit
    ) {
        val status: Int
        val reply: JSONObject
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = if (body == null) "GET" else "POST"
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.setRequestProperty("Accept", "application/json")
            // These are set after Accept, so a caller's Accept header replaces it, while the
            // Content-Type below is set later and wins over a caller's for POST.
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            status = connection.responseCode
            // From status 400 upward the body comes from errorStream, which is null when the
            // server sends no body. That case, and a reply that is not a JSON object, end in the
            // catch with code -1.
            val stream = if (status < 400) connection.inputStream else connection.errorStream
            reply = JSONObject(stream.bufferedReader(Charsets.UTF_8).use { it.readText() })
        } catch (e: Exception) {
            Log.e(LOG_TAG, "API request failed: $url", e)
            callback(null, null, null, ReaderError(-1, e, "API Request Error"))
            return
        }
        when {
            status == HttpURLConnection.HTTP_OK && reply.has("comando") ->
                callback(ApiResponse(reply.getString("comando")), MessageCounter(reply.getInt("contador")), null, null)
            status == HttpURLConnection.HTTP_OK ->
                callback(null, null, ReaderMessage(reply.optString("mensaje"), reply.optString("respuesta")), null)
            else -> {
                // Both code and text fall back to the status, so a 500 with reply {} gives code
                // 500 and message "HTTP 500". Every status other than 200, including 201, lands
                // here.
                val message = reply.optString("mensaje", "HTTP $status")
                callback(null, null, null, ReaderError(reply.optInt("codigo", status), IOException(message), message))
            }
        }
    }

    companion object {
        private const val LOG_TAG = "ApiRequest"
        private const val TIMEOUT_MILLIS = 15000
    }
}
