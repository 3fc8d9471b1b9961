/*
 * A singleton ObjectEncoder tied to ImageDetectorConfig values. Its static block builds field
 * descriptors named detectorMode, streamModeSmoothingRatio and rawSizeMaskEnabled, tagged 1, 2 and
 * 3.
 */
package unnamed;

import java.io.IOException;

final class ImageDetectorConfigEncoder implements ObjectEncoder {
    static final ImageDetectorConfigEncoder INSTANCE = new ImageDetectorConfigEncoder();

    // builds the field descriptors with their tags
    static {
        DescriptorBuilder detectorModeTag = new DescriptorBuilder();
        detectorModeTag.tag(1);
        FieldDescriptor.builder("detectorMode").withProperty(detectorModeTag.build()).build();
        DescriptorBuilder streamModeSmoothingRatioTag = new DescriptorBuilder();
        streamModeSmoothingRatioTag.tag(2);
        FieldDescriptor.builder("streamModeSmoothingRatio").withProperty(streamModeSmoothingRatioTag.build()).build();
        DescriptorBuilder rawSizeMaskEnabledTag = new DescriptorBuilder();
        rawSizeMaskEnabledTag.tag(3);
        FieldDescriptor.builder("rawSizeMaskEnabled").withProperty(rawSizeMaskEnabledTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must be an ImageDetectorConfig and context an EncoderContext, or these casts throw
        // ClassCastException.
        ImageDetectorConfig imagedetectorconfig = (ImageDetectorConfig) value;
        EncoderContext objectEncoderContext = (EncoderContext) context;
        throw null;
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private ImageDetectorConfigEncoder() {
    }

}
