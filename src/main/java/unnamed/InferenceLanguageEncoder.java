/*
 * Singleton encoder for InferenceLanguage objects. Class initialization builds descriptors for
 * language (tag 1) and inferenceCommonLogEvent (tag 2), and encode casts its arguments to the
 * event type and EncoderContext.
 */
package unnamed;

import java.io.IOException;

final class InferenceLanguageEncoder implements ObjectEncoder {
  static final InferenceLanguageEncoder INSTANCE = new InferenceLanguageEncoder();

  static {
    DescriptorBuilder languageTag = new DescriptorBuilder();
    languageTag.tag(1);
    FieldDescriptor.builder("language").withProperty(languageTag.build()).build();
    DescriptorBuilder logEventTag = new DescriptorBuilder();
    logEventTag.tag(2);
    FieldDescriptor.builder("inferenceCommonLogEvent").withProperty(logEventTag.build()).build();
  }

  private InferenceLanguageEncoder() {}

  @Override
  public final void encode(Object inferenceEvent, Object objectEncoderContext)
      throws IOException {
    // A wrong argument type fails here with ClassCastException.
    InferenceLanguage event = (InferenceLanguage) inferenceEvent;
    EncoderContext context = (EncoderContext) objectEncoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
