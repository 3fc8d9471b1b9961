package unnamed;

import java.io.IOException;

final class ClassificationEncoder implements ObjectEncoder {
  static final ClassificationEncoder INSTANCE = new ClassificationEncoder();
  private static final FieldDescriptor CATEGORY_KEY;
  private static final FieldDescriptor CLASSIFICATION_CONFIDENCE_KEY;
  private static final FieldDescriptor TRACKING_ID_KEY;
  private static final FieldDescriptor LABEL_COUNT_KEY;

  static {
    xz4 categoryTag = new xz4();
    categoryTag.a(1);
    CATEGORY_KEY = FieldDescriptor.a("category").b(categoryTag.b()).a();
    xz4 confidenceTag = new xz4();
    confidenceTag.a(2);
    CLASSIFICATION_CONFIDENCE_KEY =
        FieldDescriptor.a("classificationConfidence").b(confidenceTag.b()).a();
    xz4 trackingIdTag = new xz4();
    trackingIdTag.a(3);
    TRACKING_ID_KEY = FieldDescriptor.a("trackingId").b(trackingIdTag.b()).a();
    xz4 labelCountTag = new xz4();
    labelCountTag.a(4);
    LABEL_COUNT_KEY = FieldDescriptor.a("labelCount").b(labelCountTag.b()).a();
  }

  private ClassificationEncoder() {}
  @Override
  public final void a(Object classificationEvent, Object objectEncoderContext)
      throws IOException {
    o66 event = (o66) classificationEvent;
    ObjectEncoderContext context = (ObjectEncoderContext) objectEncoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
