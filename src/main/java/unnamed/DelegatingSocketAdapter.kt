/*
 * Defers SSL protocol negotiation to a SocketAdapter that a nested factory builds on demand.
 * matchesSocket always asks the factory. While no delegate exists, getSelectedProtocol returns
 * null and configureProtocols does nothing. Once a delegate exists, it serves every later socket,
 * whether or not the factory matches it.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class DelegatingSocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory,
) : SocketAdapter {

    /**
     * Only resolveDelegate, under its lock, writes this field, and it stays null until a socket
     * matches.
     */
    private var delegate: SocketAdapter? = null

    // The delegate is created once, for the first socket the factory accepts.
    @Synchronized
    private fun resolveDelegate(socket: SSLSocket): SocketAdapter? {
        if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
            delegate = socketAdapterFactory.createSocketAdapter(socket)
        }
        return delegate
    }

    /**
     * Reports support unconditionally and leaves per-socket handling to matchesSocket.
     */
    override fun isSupported() = true
    override fun matchesSocket(sslSocket: SSLSocket) = socketAdapterFactory.matchesSocket(sslSocket)
    override fun getSelectedProtocol(sslSocket: SSLSocket) = resolveDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        resolveDelegate(sslSocket)?.configureProtocols(sslSocket, hostname, protocols)
    }

    interface SocketAdapterFactory {
        fun matchesSocket(socket: SSLSocket): Boolean
        fun createSocketAdapter(socket: SSLSocket): SocketAdapter
    }
}
