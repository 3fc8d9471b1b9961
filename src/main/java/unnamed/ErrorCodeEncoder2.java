/*
 * Singleton encoder for ErrorCodeEvent values. Its static block builds one field descriptor named
 * errorCode, carrying tag number 1 as a property.
 */
package unnamed;

import java.io.IOException;

final class ErrorCodeEncoder2 implements ObjectEncoder {
    static final ErrorCodeEncoder2 INSTANCE = new ErrorCodeEncoder2();
    private static final FieldDescriptor ERROR_CODE_DESCRIPTOR;

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder("errorCode");
        DescriptorBuilder tag = new DescriptorBuilder();
        tag.tag(1);
        ERROR_CODE_DESCRIPTOR = builder.withProperty(tag.build()).build();
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private ErrorCodeEncoder2() {
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        ErrorCodeEvent event = (ErrorCodeEvent) value;
        EncoderContext encoderContext = (EncoderContext) target;
        throw null;
    }
}
