package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

/**
 * Platform TLS settings for one kind of SSLSocket: ALPN protocols in, the selected protocol out.
 */
interface SocketAdapter {
    fun isSupported(): Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)
}
