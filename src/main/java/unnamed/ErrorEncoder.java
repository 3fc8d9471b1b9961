package unnamed;

import java.io.IOException;

final class ErrorEncoder implements ObjectEncoder {

    static final ErrorEncoder INSTANCE = new ErrorEncoder();

    private static final FieldDescriptor errorCodeField;
    private static final FieldDescriptor imageInfoField;
    private static final FieldDescriptor isColdCallField;

    static {
        // The descriptors map these fields to wire tags 1 to 3. Changing a tag changes how
        // already-encoded data is read.
        FieldDescriptor.Builder b = FieldDescriptor.builder("errorCode");
        DescriptorBuilder pB = new DescriptorBuilder();
        pB.tag(1);
        errorCodeField = b.withProperty(pB.build()).build();

        b = FieldDescriptor.builder("imageInfo");
        pB = new DescriptorBuilder();
        pB.tag(2);
        imageInfoField = b.withProperty(pB.build()).build();

        b = FieldDescriptor.builder("isColdCall");
        pB = new DescriptorBuilder();
        pB.tag(3);
        isColdCallField = b.withProperty(pB.build()).build();
    }

    private ErrorEncoder() {}

    @Override
    public final void encode(Object obj, Object target) throws IOException {
        ErrorEvent event = (ErrorEvent) obj;
        EncoderContext ctx = (EncoderContext) target;
        throw null;
    }
}
