package unnamed

import java.io.IOException

/**
 * Intercept may pass the request on through chain.proceed.
 */
interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response2

    interface Chain {
        /**
         * Connection may be null, so callers must check it.
         */
        fun connection(): Connection?
        @Throws(IOException::class)
        fun proceed(request: Request): Response2
        fun call(): Call
        fun request(): Request
    }
}
