/*
 * Singleton ObjectEncoder for ErrorEvent values. Its static block builds field descriptors named
 * "options" with tag 1 and "errorCode" with tag 2.
 */
package unnamed;

import java.io.IOException;

final class ErrorEventEncoder implements ObjectEncoder {
    static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private ErrorEventEncoder() {
    }

    static {
        FieldDescriptor.Builder fieldBuilder = FieldDescriptor.builder("options");
        DescriptorBuilder descriptorBuilder = new DescriptorBuilder();
        descriptorBuilder.tag(1);
        fieldBuilder.withProperty(descriptorBuilder.build()).build();
        fieldBuilder = FieldDescriptor.builder("errorCode");
        descriptorBuilder = new DescriptorBuilder();
        descriptorBuilder.tag(2);
        fieldBuilder.withProperty(descriptorBuilder.build()).build();
    }

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        // Arguments of any other type fail here with ClassCastException.
        ErrorEvent event = (ErrorEvent) value;
        EncoderContext context = (EncoderContext) encoderContext;
        throw null;
    }
}
