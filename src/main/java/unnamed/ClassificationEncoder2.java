package unnamed;

import java.io.IOException;

final class ClassificationEncoder2 implements ObjectEncoder {

    static final ClassificationEncoder2 INSTANCE = new ClassificationEncoder2();

    static {
        // The descriptors map these fields to wire tags 1 to 4 in declaration order.
        FieldDescriptor.Builder b = FieldDescriptor.builder("category");
        DescriptorBuilder dB = new DescriptorBuilder();
        dB.tag(1);
        b.withProperty(dB.build()).build();

        b = FieldDescriptor.builder("classificationConfidence");
        dB = new DescriptorBuilder();
        dB.tag(2);
        b.withProperty(dB.build()).build();

        b = FieldDescriptor.builder("trackingId");
        dB = new DescriptorBuilder();
        dB.tag(3);
        b.withProperty(dB.build()).build();

        b = FieldDescriptor.builder("labelCount");
        dB = new DescriptorBuilder();
        dB.tag(4);
        b.withProperty(dB.build()).build();
    }

    private ClassificationEncoder2() {}

    @Override
    public final void encode(Object obj, Object target) throws IOException {
        ClassificationEvent event = (ClassificationEvent) obj;
        EncoderContext ctx = (EncoderContext) target;
        throw null;
    }
}
