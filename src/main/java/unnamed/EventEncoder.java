/*
 * Singleton encoder for logged events that prepares three field descriptors at class load:
 * options, eventType and errorCode, tagged 1, 2 and 3 in that order. Each descriptor pairs a name
 * with a tag property built by DescriptorBuilder.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder stub for {@link LoggedEvent}: it describes the fields, but {@link #encode} always throws.
 */
final class EventEncoder implements ObjectEncoder {
    static final EventEncoder instance = new EventEncoder();
    private static final FieldDescriptor optionsKey;
    private static final FieldDescriptor eventTypeKey;
    private static final FieldDescriptor errorCodeKey;

    static {
        // Each group creates a fresh DescriptorBuilder, so a tag set for one field never carries
        // into the next.
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        DescriptorBuilder optionsTag = new DescriptorBuilder();
        optionsTag.tag(1);
        optionsKey = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        DescriptorBuilder eventTypeTag = new DescriptorBuilder();
        eventTypeTag.tag(2);
        eventTypeKey = eventTypeBuilder.withProperty(eventTypeTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        DescriptorBuilder errorCodeTag = new DescriptorBuilder();
        errorCodeTag.tag(3);
        errorCodeKey = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    private EventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An argument of the wrong type fails here with ClassCastException before the throw below
        // is reached.
        LoggedEvent event = (LoggedEvent) obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        throw null;
    }
}
