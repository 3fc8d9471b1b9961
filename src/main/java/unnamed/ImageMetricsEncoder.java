package unnamed;

import java.io.IOException;

/**
 * {@link ObjectEncoder} for {@link ImageMetrics} type.
 */
final class ImageMetricsEncoder implements ObjectEncoder {
    private ImageMetricsEncoder() {
    }

    static final ImageMetricsEncoder INSTANCE = new ImageMetricsEncoder();

    private static final FieldDescriptor imageFormatDescriptor;

    private static final FieldDescriptor originalImageSizeDescriptor;

    private static final FieldDescriptor compressedImageSizeDescriptor;

    private static final FieldDescriptor fallbackDescriptor;

    static {
        FieldDescriptor.Builder imageFormatBuilder = FieldDescriptor.builder("imageFormat");
        ProtoTagBuilder imageFormatTag = new ProtoTagBuilder();
        imageFormatTag.tag(1);
        imageFormatDescriptor = imageFormatBuilder.withProperty(imageFormatTag.build()).build();

        FieldDescriptor.Builder originalImageSizeBuilder = FieldDescriptor.builder("originalImageSize");
        ProtoTagBuilder originalImageSizeTag = new ProtoTagBuilder();
        originalImageSizeTag.tag(2);
        originalImageSizeDescriptor = originalImageSizeBuilder.withProperty(originalImageSizeTag.build()).build();

        FieldDescriptor.Builder compressedImageSizeBuilder = FieldDescriptor.builder("compressedImageSize");
        ProtoTagBuilder compressedImageSizeTag = new ProtoTagBuilder();
        compressedImageSizeTag.tag(3);
        compressedImageSizeDescriptor = compressedImageSizeBuilder.withProperty(compressedImageSizeTag.build()).build();

        FieldDescriptor.Builder fallbackBuilder = FieldDescriptor.builder("");
        ProtoTagBuilder fallbackTag = new ProtoTagBuilder();
        fallbackTag.tag(4);
        fallbackDescriptor = fallbackBuilder.withProperty(fallbackTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context)
            throws IOException {
        ImageMetrics metrics = (ImageMetrics) value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
