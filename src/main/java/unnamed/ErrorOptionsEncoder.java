/*
 * Singleton ObjectEncoder for ErrorOptions that describes two fields: errorCode with tag 1 and
 * options with tag 2. The static initializer builds both descriptors once.
 */
package unnamed;

import java.io.IOException;

final class ErrorOptionsEncoder implements ObjectEncoder {
    static final ErrorOptionsEncoder INSTANCE = new ErrorOptionsEncoder();
    private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;
    private static final FieldDescriptor OPTIONS_DESCRIPTOR;

    static {
        // Each descriptor gets its field name plus a property built from a DescriptorBuilder
        // carrying its numeric tag.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        DescriptorBuilder errorCodeTag = new DescriptorBuilder();
        errorCodeTag.tag(1);
        ERROR_CODE_DESCRIPTOR = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        DescriptorBuilder optionsTag = new DescriptorBuilder();
        optionsTag.tag(2);
        OPTIONS_DESCRIPTOR = optionsBuilder.withProperty(optionsTag.build()).build();
    }


  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
      ErrorOptions errorOptions = (ErrorOptions) obj;
      EncoderContext encoderContext = (EncoderContext) ctx;
      throw null;
  }

  /**
   * The constructor is private, so INSTANCE is the only instance.
   */
  private ErrorOptionsEncoder() {
  }
}
