/*
 * Declares a buffered Okio Sink that is also an NIO WritableByteChannel and exposes its Buffer
 * through buffer(). Every method except buffer and flush returns BufferedSink, so calls can be
 * chained on one sink.
 */
package unnamed

import java.io.IOException
import java.nio.channels.WritableByteChannel
import okio.Buffer
import okio.ByteString
import okio.Sink

/**
 * A sink that keeps a buffer internally.
 */
interface BufferedSink : Sink, WritableByteChannel {
    /** Returns this sink's internal buffer.  */
    fun buffer(): Buffer

    @Throws(IOException::class)
    fun write(source: ByteArray): BufferedSink

    @Throws(IOException::class)
    fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink

    @Throws(IOException::class)
    fun writeUtf8(string: String): BufferedSink

    @Throws(IOException::class)
    fun C0(value: Long): BufferedSink

    @Throws(IOException::class)
    fun V(value: Long): BufferedSink

    @Throws(IOException::class)
    fun write(byteString: ByteString): BufferedSink

    @Throws(IOException::class)
    fun R(value: Int): BufferedSink

    @Throws(IOException::class)
    fun U(value: Int): BufferedSink

    @Throws(IOException::class)
    fun Z(value: Int): BufferedSink

    @Throws(IOException::class)
    fun e1(value: Long): BufferedSink

    @Throws(IOException::class)
    fun b0(value: Int): BufferedSink

    @Throws(IOException::class)
    override fun flush()
}
