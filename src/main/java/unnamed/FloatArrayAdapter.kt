/*
 * Proto adapter for float arrays that writes one length-delimited field. The field's body holds
 * each element, in order, as encoded by the wrapped Float adapter. Null or empty arrays write
 * nothing and report a size of zero.
 */
package unnamed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter as ValueAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter

/** Encodes contents as a packed list. */
class FloatArrayAdapter(
  private val originalAdapter: ValueAdapter<Float>
) : ValueAdapter<FloatArray>(
    /* fieldEncoding= */ FieldEncoding.LENGTH_DELIMITED,
    /* type= */ FloatArray::class,
    /* typeUrl= */ null,
    originalAdapter.syntax,
    /* emptyValue= */ FloatArray(0)
) {
  /**
   * Body size is the sum of each element's size from the wrapped adapter. If that adapter uses
   * four bytes per float, three values give 12.
   */
  override fun encodedSize(value: FloatArray): Int {
    var size = 0
    for (i in value.indices) {
      size += originalAdapter.encodedSize(value[i])
    }
    return size
  }

  override fun encode(writer: ProtoWriter, value: FloatArray) {
    for (i in value.indices) {
      originalAdapter.encode(writer, value[i])
    }
  }

  /**
   * This must agree with encodeWithTag: both skip null and empty arrays, so a zero here matches no
   * bytes written. Otherwise the base adapter adds the tag and the length prefix.
   */
  override fun encodedSizeWithTag(tag: Int, value: FloatArray?): Int {
    return if (value == null || value.size == 0) 0
    else super.encodedSizeWithTag(tag, value)
  }

  override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: FloatArray?) {
    if (value == null || value.size == 0) return
    super.encodeWithTag(writer, tag, value)
  }

  override fun decode(reader: ProtoReader): FloatArray {
    return floatArrayOf(Float.fromBits(reader.readFixed32()))
  }

  // ProtoAdapter requires it: a redacted array is empty.
  override fun redact(value: FloatArray): FloatArray = FloatArray(0)
}
