/*
 * Encodes a DetectionEvent through an EncoderContext using one shared instance. Four field
 * descriptors are built once, when the class loads. Each descriptor pairs a field name with a
 * numeric tag, from errorCode at 1 to detectorOptions at 4.
 */
package unnamed;

import java.io.IOException;

final class DetectionEventEncoder implements ObjectEncoder {
    static final DetectionEventEncoder INSTANCE = new DetectionEventEncoder();
    private static final FieldDescriptor errorCodeDescriptor;
    private static final FieldDescriptor isColdCallDescriptor;
    private static final FieldDescriptor imageInfoDescriptor;
    private static final FieldDescriptor detectorOptionsDescriptor;

    static {
        // Each block takes the same three steps: name the field, set its tag on a
        // DescriptorBuilder, then attach the built tag as a property. Tags 1 to 4 give each field
        // a distinct number.
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        DescriptorBuilder errorCodeKey = new DescriptorBuilder();
        errorCodeKey.tag(1);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeKey.build()).build();

        FieldDescriptor.Builder isColdCallBuilder = FieldDescriptor.builder("isColdCall");
        DescriptorBuilder isColdCallKey = new DescriptorBuilder();
        isColdCallKey.tag(2);
        isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallKey.build()).build();

        FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
        DescriptorBuilder imageInfoKey = new DescriptorBuilder();
        imageInfoKey.tag(3);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoKey.build()).build();

        FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
        DescriptorBuilder detectorOptionsKey = new DescriptorBuilder();
        detectorOptionsKey.tag(4);
        detectorOptionsDescriptor = detectorOptionsBuilder.withProperty(detectorOptionsKey.build()).build();
    }

    /**
     * Private, so INSTANCE is the only object; the encoder holds no per-call state.
     */
    private DetectionEventEncoder() {}

    @Override
    public final void encode(Object value, Object context) throws IOException {
        DetectionEvent detectionEvent = (DetectionEvent) value;
        EncoderContext objectEncoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}
