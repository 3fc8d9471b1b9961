package unnamed;

import java.io.IOException;

final class InferenceLanguageEncoder implements ObjectEncoder {
  static final InferenceLanguageEncoder INSTANCE = new InferenceLanguageEncoder();

  static {
    iq5 languageTag = new iq5();
    languageTag.a(1);
    FieldDescriptor.a("language").b(languageTag.b()).a();
    iq5 logEventTag = new iq5();
    logEventTag.a(2);
    FieldDescriptor.a("inferenceCommonLogEvent").b(logEventTag.b()).a();
  }

  private InferenceLanguageEncoder() {}

  @Override
  public final void a(Object inferenceEvent, Object objectEncoderContext)
      throws IOException {
    g27 event = (g27) inferenceEvent;
    ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
