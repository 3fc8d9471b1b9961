package unnamed;

import java.io.IOException;

final class GroupChangeEncoder implements ObjectEncoder {

    static final GroupChangeEncoder INSTANCE = new GroupChangeEncoder();

    static {
        // The descriptors map these fields to wire tags 1 to 3, in declaration order.
        FieldDescriptor.Builder b = FieldDescriptor.builder("totalGroups");
        DescriptorBuilder dB = new DescriptorBuilder();
        dB.tag(1);
        b.withProperty(dB.build()).build();

        b = FieldDescriptor.builder("addedGroups");
        dB = new DescriptorBuilder();
        dB.tag(2);
        b.withProperty(dB.build()).build();

        b = FieldDescriptor.builder("removedGroups");
        dB = new DescriptorBuilder();
        dB.tag(3);
        b.withProperty(dB.build()).build();
    }

    private GroupChangeEncoder() {}

    @Override
    public final void encode(Object obj, Object target) throws IOException {
        GroupChangeEvent event = (GroupChangeEvent) obj;
        EncoderContext ctx = (EncoderContext) target;

        throw null;
    }
}
