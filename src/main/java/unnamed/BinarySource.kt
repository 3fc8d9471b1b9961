/*
 * Declares a buffered byte reader that is both an okio Source and an NIO ReadableByteChannel and
 * exposes its underlying Buffer. Callers can read fixed-width integers, decimal numbers, strings
 * in a given charset or as UTF-8, lines, byte arrays and byte strings, and can match okio Options
 * through select. Each read is declared to throw IOException.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.Buffer
import okio.ByteString
import okio.Options
import okio.Sink
import okio.Source

interface BinarySource : Source, ReadableByteChannel {
    val buffer: Buffer
    /**
     * Availability checks come before typed reads: require takes a count and returns nothing,
     * while request reports through its Boolean.
     */
    @Throws(IOException::class)
    fun exhausted(): Boolean
    @Throws(IOException::class)
    fun require(byteCount: Long)
    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean
    @Throws(IOException::class)
    fun readByte(): Byte
    @Throws(IOException::class)
    fun readShort(): Short
    @Throws(IOException::class)
    fun readInt(): Int
    @Throws(IOException::class)
    fun readIntLe(): Int
    @Throws(IOException::class)
    fun readLongLe(): Long
    @Throws(IOException::class)
    fun readDecimalLong(): Long
    @Throws(IOException::class)
    fun readString(byteCount: Long): String
    @Throws(IOException::class)
    fun skip(byteCount: Long)
    @Throws(IOException::class)
    fun select(options: Options): Int

    /**
     * Bulk reads take a byteCount; readAll instead drains into a Sink and returns a Long count.
     */
    @Throws(IOException::class)
    fun readByteArray(byteCount: Long): ByteArray
    @Throws(IOException::class)
    fun readByteString(byteCount: Long): ByteString
    @Throws(IOException::class)
    fun readAll(sink: Sink): Long
    @Throws(IOException::class)
    fun readUtf8(byteCount: Long): String
    @Throws(IOException::class)
    fun readUtf8Line(): String
    @Throws(IOException::class)
    fun readString(charset: Charset): String
    /**
     * Bridges to java.io callers through an InputStream.
     */
    fun inputStream(): InputStream
}
