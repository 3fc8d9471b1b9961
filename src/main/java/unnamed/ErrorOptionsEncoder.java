package unnamed;

import java.io.IOException;

final class ErrorOptionsEncoder implements ObjectEncoder {
    /**
     * Shared single instance; the private constructor prevents others.
     */
    static final ErrorOptionsEncoder INSTANCE = new ErrorOptionsEncoder();
    private static final FieldSpec ERROR_CODE_DESCRIPTOR;
    private static final FieldSpec OPTIONS_DESCRIPTOR;

    static {
        FieldSpec.Builder errorCodeBuilder = FieldSpec.builder("errorCode");
        ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
        errorCodeTag.tag(1);
        ERROR_CODE_DESCRIPTOR = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        FieldSpec.Builder optionsBuilder = FieldSpec.builder("options");
        ProtoTagBuilder optionsTag = new ProtoTagBuilder();
        optionsTag.tag(2);
        OPTIONS_DESCRIPTOR = optionsBuilder.withProperty(optionsTag.build()).build();
    }


  @Override
  public final void encode(Object obj, Object ctx) throws IOException {
      ErrorOptions errorOptions = (ErrorOptions) obj;
      EncoderContext encoderContext = (EncoderContext) ctx;
      throw null;
  }

  private ErrorOptionsEncoder() {
  }
}
