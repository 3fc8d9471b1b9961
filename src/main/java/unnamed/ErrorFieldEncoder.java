/*
 * Serves as a singleton ObjectEncoder for CallErrorInfo values written to an EncoderContext. A
 * static initializer builds one FieldDescriptor for each of five fields: errorCode, isColdCall,
 * inputsFormats, outputFormats and options. Each descriptor gets a property from a
 * DescriptorBuilder with tags 1 to 5, in that order.
 */
package unnamed;

import java.io.IOException;

final class ErrorFieldEncoder implements ObjectEncoder {
    /**
     * Shared instance; the private constructor keeps callers from making others.
     */
    static final ErrorFieldEncoder INSTANCE = new ErrorFieldEncoder();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        DescriptorBuilder descriptorBuilder = new DescriptorBuilder();
        // Each field gets a fresh DescriptorBuilder, so tag values never carry over from one
        // descriptor to the next.
        descriptorBuilder.tag(1);
        errorCodeBuilder.withProperty(descriptorBuilder.build()).build();
        FieldDescriptor.Builder coldCallBuilder = FieldDescriptor.builder("isColdCall");
        DescriptorBuilder descriptorBuilder2 = new DescriptorBuilder();
        descriptorBuilder2.tag(2);
        coldCallBuilder.withProperty(descriptorBuilder2.build()).build();
        FieldDescriptor.Builder inputsFormatsBuilder = FieldDescriptor.builder("inputsFormats");
        DescriptorBuilder descriptorBuilder3 = new DescriptorBuilder();
        descriptorBuilder3.tag(3);
        inputsFormatsBuilder.withProperty(descriptorBuilder3.build()).build();
        FieldDescriptor.Builder outputFormatsBuilder = FieldDescriptor.builder("outputFormats");
        DescriptorBuilder descriptorBuilder4 = new DescriptorBuilder();
        descriptorBuilder4.tag(4);
        outputFormatsBuilder.withProperty(descriptorBuilder4.build()).build();
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        DescriptorBuilder descriptorBuilder5 = new DescriptorBuilder();
        descriptorBuilder5.tag(5);
        optionsBuilder.withProperty(descriptorBuilder5.build()).build();
    }

    private ErrorFieldEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException if the caller passes anything other than a
        // CallErrorInfo and an EncoderContext.
        CallErrorInfo errorInfo = (CallErrorInfo) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
