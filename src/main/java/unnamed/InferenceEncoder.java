/*
 * Singleton ObjectEncoder for InferenceLogEvent values, holding field descriptors for
 * inferenceCommonLogEvent, options and imageInfo with proto tags 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

final class InferenceEncoder implements ObjectEncoder {
    static final InferenceEncoder INSTANCE = new InferenceEncoder();
    private static final FieldDescriptor INFERENCE_LOG_DESCRIPTOR;
    private static final FieldDescriptor OPTIONS_DESCRIPTOR;
    private static final FieldDescriptor IMAGE_INFO_DESCRIPTOR;

    static {
        // Each descriptor pairs a field name with a property built from a fresh DescriptorBuilder
        // that carries only that field's tag.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("inferenceCommonLogEvent");
        DescriptorBuilder protoKey = new DescriptorBuilder();
        protoKey.tag(1);
        INFERENCE_LOG_DESCRIPTOR = builder.withProperty(protoKey.build()).build();
        builder = FieldDescriptor.builder("options");
        protoKey = new DescriptorBuilder();
        protoKey.tag(2);
        OPTIONS_DESCRIPTOR = builder.withProperty(protoKey.build()).build();
        builder = FieldDescriptor.builder("imageInfo");
        protoKey = new DescriptorBuilder();
        protoKey.tag(3);
        IMAGE_INFO_DESCRIPTOR = builder.withProperty(protoKey.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        InferenceLogEvent event = (InferenceLogEvent)value;
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private InferenceEncoder() {
    }
}
