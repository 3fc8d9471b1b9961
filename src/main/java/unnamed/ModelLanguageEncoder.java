package unnamed;

import java.io.IOException;

final class ModelLanguageEncoder implements ObjectEncoder {
  static final ModelLanguageEncoder INSTANCE = new ModelLanguageEncoder();

  static {
    iq5 languageTag = new iq5();
    languageTag.a(1);
    FieldDescriptor.a("modelLanguage").b(languageTag.b()).a();
  }

  private ModelLanguageEncoder() {}

  @Override
  public final void a(Object modelLanguage, Object objectEncoderContext)
      throws IOException {
    d17 language = (d17) modelLanguage;
    ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
