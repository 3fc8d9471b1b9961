/*
 * Singleton encoder for ModelLanguage objects. Class initialization builds one descriptor,
 * modelLanguage with tag 1, and encode casts its arguments to ModelLanguage and EncoderContext.
 */
package unnamed;

import java.io.IOException;

final class ModelLanguageEncoder implements ObjectEncoder {
  static final ModelLanguageEncoder INSTANCE = new ModelLanguageEncoder();

  static {
    DescriptorBuilder languageTag = new DescriptorBuilder();
    languageTag.tag(1);
    FieldDescriptor.builder("modelLanguage").withProperty(languageTag.build()).build();
  }

  private ModelLanguageEncoder() {}

  @Override
  public final void encode(Object modelLanguage, Object objectEncoderContext)
      throws IOException {
    // Any other argument type throws ClassCastException here.
    ModelLanguage language = (ModelLanguage) modelLanguage;
    EncoderContext context = (EncoderContext) objectEncoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
