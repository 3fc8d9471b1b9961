package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link ErrorCodeRecord}.
 */
final class ErrorCodeEncoder implements ValueEncoder {

  /**
   * Single shared instance; the private constructor prevents any other.
   */
  static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
  private ErrorCodeEncoder() {
  }

  private static final FieldSpec ERROR_CODE_DESCRIPTOR;

  static {
    // Describes the one field, errorCode, under tag 1; built once when the class loads.
    FieldSpec.Builder descriptorBuilder = FieldSpec.builder("errorCode");
    ProtoTagBuilder tagBuilder = new ProtoTagBuilder();
    tagBuilder.tag(1);
    ERROR_CODE_DESCRIPTOR = descriptorBuilder.withProperty(tagBuilder.build()).build();
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    final ErrorCodeRecord bundleErrorCode = (ErrorCodeRecord) value;
    final EncodingContext dataEncoderContext = (EncodingContext) context;
    throw null;
  }
}
