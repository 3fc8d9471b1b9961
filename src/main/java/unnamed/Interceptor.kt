/*
 * Declares a request interceptor: intercept gets a Chain exposing the request, call and nullable
 * connection, and proceed forwards a request for its response.
 */
package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Connection
import okhttp3.Request
import okhttp3.Response as Response2

interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response2

    interface Chain {
        fun connection(): Connection?
        @Throws(IOException::class)
        fun proceed(request: Request): Response2
        fun call(): Call
        fun request(): Request
    }
}
