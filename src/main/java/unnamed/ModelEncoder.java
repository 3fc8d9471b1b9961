/*
 * Singleton ObjectEncoder for ModelOptions values, declaring descriptors for maxResults with proto
 * tag 1 and modelType with proto tag 2.
 */
package unnamed;

import java.io.IOException;

final class ModelEncoder implements ObjectEncoder {
    static final ModelEncoder INSTANCE = new ModelEncoder();
    private static final FieldDescriptor MAX_RESULTS_DESCRIPTOR;
    private static final FieldDescriptor MODEL_TYPE_DESCRIPTOR;

    static {
        // Each field gets its own DescriptorBuilder, so its property carries only that field's
        // tag.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("maxResults");
        DescriptorBuilder protoKey = new DescriptorBuilder();
        protoKey.tag(1);
        MAX_RESULTS_DESCRIPTOR = builder.withProperty(protoKey.build()).build();
        builder = FieldDescriptor.builder("modelType");
        protoKey = new DescriptorBuilder();
        protoKey.tag(2);
        MODEL_TYPE_DESCRIPTOR = builder.withProperty(protoKey.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        ModelOptions options = (ModelOptions)value;
        EncoderContext encoderContext = (EncoderContext)context;
        throw null;
    }

    /**
     * Private, so callers share INSTANCE.
     */
    private ModelEncoder() {
    }
}
