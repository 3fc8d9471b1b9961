/*
 * Singleton encoder whose static block builds an errorCode field descriptor with tag 1. Encoding
 * casts its arguments to the event and context types and then throws NullPointerException.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder stub for {@link ErrorCodeEvent}: it describes the errorCode field, but {@link #encode} always throws.
 */
final class ErrorCodeEncoder3 implements ObjectEncoder {
    static final ErrorCodeEncoder3 instance = new ErrorCodeEncoder3();

    static {
        FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
        DescriptorBuilder errorCodeTag = new DescriptorBuilder();
        errorCodeTag.tag(1);
        errorCodeBuilder.withProperty(errorCodeTag.build()).build();
    }

    /**
     * Private, so the static instance is the only one.
     */
    private ErrorCodeEncoder3() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ErrorCodeEvent event = (ErrorCodeEvent) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
