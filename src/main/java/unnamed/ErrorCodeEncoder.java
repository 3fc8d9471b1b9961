/*
 * Singleton ObjectEncoder for ErrorCodeRecord values, whose single field descriptor is built once
 * when the class loads.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder for {@link ErrorCodeRecord}.
 */
final class ErrorCodeEncoder implements ObjectEncoder {

  static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  private ErrorCodeEncoder() {
  }

  private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;

  static {
    FieldDescriptor.Builder descriptorBuilder = FieldDescriptor.builder("errorCode");
    DescriptorBuilder tagBuilder = new DescriptorBuilder();
    tagBuilder.tag(1);
    // Describes the field named errorCode and carries a property built with tag 1.
    ERROR_CODE_DESCRIPTOR = descriptorBuilder.withProperty(tagBuilder.build()).build();
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    final ErrorCodeRecord bundleErrorCode = (ErrorCodeRecord) value;
    final EncoderContext dataEncoderContext = (EncoderContext) context;
    throw null;
  }
}
