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
        FieldDescriptor.Builder optionsBuilder = FieldDescriptor.builder("options");
        ProtoField optionsTag = new ProtoField();
        optionsTag.tag(1);
        optionsKey = optionsBuilder.withProperty(optionsTag.build()).build();
        FieldDescriptor.Builder eventTypeBuilder = FieldDescriptor.builder("eventType");
        ProtoField eventTypeTag = new ProtoField();
        eventTypeTag.tag(2);
        eventTypeKey = eventTypeBuilder.withProperty(eventTypeTag.build()).build();
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        ProtoField errorCodeTag = new ProtoField();
        errorCodeTag.tag(3);
        errorCodeKey = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    private EventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LoggedEvent event = (LoggedEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        throw null;
    }
}
