/*
 * Singleton encoder for ImageMetrics whose static initializer builds four field descriptors, each
 * pairing a field name with a numeric tag set through DescriptorBuilder. encode receives the value
 * and context as Object and casts them to ImageMetrics and EncoderContext.
 */
package unnamed;

import java.io.IOException;

/**
 * {@link ObjectEncoder} for {@link ImageMetrics} type.
 */
final class ImageMetricsEncoder implements ObjectEncoder {
    /**
     * Private, so INSTANCE is the only instance and callers use it directly.
     */
    private ImageMetricsEncoder() {
    }

    static final ImageMetricsEncoder INSTANCE = new ImageMetricsEncoder();

    private static final FieldDescriptor imageFormatDescriptor;

    private static final FieldDescriptor originalImageSizeDescriptor;

    private static final FieldDescriptor compressedImageSizeDescriptor;

    private static final FieldDescriptor fallbackDescriptor;

    static {
        // Each of the four blocks follows the same steps: start a builder with the field name, set
        // a tag on a DescriptorBuilder, attach the built tag as a property, then build. Tags run
        // from 1 to 4 in declaration order.
        FieldDescriptor.Builder imageFormatBuilder = FieldDescriptor.builder("imageFormat");
        DescriptorBuilder imageFormatTag = new DescriptorBuilder();
        imageFormatTag.tag(1);
        imageFormatDescriptor = imageFormatBuilder.withProperty(imageFormatTag.build()).build();

        FieldDescriptor.Builder originalImageSizeBuilder = FieldDescriptor.builder("originalImageSize");
        DescriptorBuilder originalImageSizeTag = new DescriptorBuilder();
        originalImageSizeTag.tag(2);
        originalImageSizeDescriptor = originalImageSizeBuilder.withProperty(originalImageSizeTag.build()).build();

        FieldDescriptor.Builder compressedImageSizeBuilder = FieldDescriptor.builder("compressedImageSize");
        DescriptorBuilder compressedImageSizeTag = new DescriptorBuilder();
        compressedImageSizeTag.tag(3);
        compressedImageSizeDescriptor = compressedImageSizeBuilder.withProperty(compressedImageSizeTag.build()).build();

        FieldDescriptor.Builder fallbackBuilder = FieldDescriptor.builder("");
        DescriptorBuilder fallbackTag = new DescriptorBuilder();
        fallbackTag.tag(4);
        fallbackDescriptor = fallbackBuilder.withProperty(fallbackTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context)
            throws IOException {
        // A value or context of another type fails here with ClassCastException.
        ImageMetrics metrics = (ImageMetrics) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
