/*
 * Holds a single encoder instance and three field descriptors for the confidence-threshold fields,
 * each built once in the static initializer with numeric tags 1, 2 and 3.
 */
package unnamed;

import java.io.IOException;

final class ThresholdConfigEncoder implements ObjectEncoder {
    static final ThresholdConfigEncoder INSTANCE = new ThresholdConfigEncoder();
    private static final FieldDescriptor identifyLanguageConfidenceThresholdKey;
    private static final FieldDescriptor identifyAllLanguagesConfidenceThresholdKey;
    private static final FieldDescriptor confidenceThresholdKey;

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private ThresholdConfigEncoder() {
    }

    @Override
    public final void encode(Object obj, Object e) throws IOException {
        // The two arguments are cast to ConfidenceThresholds and EncoderContext, so an argument of
        // another type fails with ClassCastException before anything else runs.
        ConfidenceThresholds thresholdConfig = (ConfidenceThresholds) obj;
        EncoderContext encoderContext = (EncoderContext) e;
        throw null;
    }

    static {
        // Each descriptor pairs a field name with a property built by a DescriptorBuilder whose
        // tag is set first, so the built property carries that tag.
        FieldDescriptor.Builder ok = FieldDescriptor.builder("identifyLanguageConfidenceThreshold");
        DescriptorBuilder protoKeyBuilder = new DescriptorBuilder();
        protoKeyBuilder.tag(1);
        identifyLanguageConfidenceThresholdKey = ok.withProperty(protoKeyBuilder.build()).build();
        FieldDescriptor.Builder ok2 = FieldDescriptor.builder("identifyAllLanguagesConfidenceThreshold");
        DescriptorBuilder protoKeyBuilder2 = new DescriptorBuilder();
        protoKeyBuilder2.tag(2);
        identifyAllLanguagesConfidenceThresholdKey = ok2.withProperty(protoKeyBuilder2.build()).build();
        FieldDescriptor.Builder ok3 = FieldDescriptor.builder("confidenceThreshold");
        DescriptorBuilder protoKeyBuilder3 = new DescriptorBuilder();
        protoKeyBuilder3.tag(3);
        confidenceThresholdKey = ok3.withProperty(protoKeyBuilder3.build()).build();
    }
}
