package unnamed;

import java.io.IOException;

final class InferenceEventEncoder implements ObjectEncoder {

    static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

    /**
     * The tags give the wire field numbers 1 to 3. Changing them would stop data already encoded
     * from being read with the same meaning.
     */
    private static final FieldDescriptor logEventKeyField;
    private static final FieldDescriptor eventCountField;
    private static final FieldDescriptor inferenceDurationStatsField;

    static {
        FieldDescriptor.Builder b;
        DescriptorBuilder pB;

        b = FieldDescriptor.builder("logEventKey");
        pB = new DescriptorBuilder();
        pB.tag(1);
        logEventKeyField = b.withProperty(pB.build()).build();

        b = FieldDescriptor.builder("eventCount");
        pB = new DescriptorBuilder();
        pB.tag(2);
        eventCountField = b.withProperty(pB.build()).build();

        b = FieldDescriptor.builder("inferenceDurationStats");
        pB = new DescriptorBuilder();
        pB.tag(3);
        inferenceDurationStatsField = b.withProperty(pB.build()).build();
    }

    private InferenceEventEncoder() {}

    @Override
    public final void encode(Object obj, Object target) throws IOException {
        InferenceLogEvent event = (InferenceLogEvent) obj;
        EncoderContext ctx = (EncoderContext) target;
        throw null;
    }
}
