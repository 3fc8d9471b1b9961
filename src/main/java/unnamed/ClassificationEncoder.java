/*
 * Singleton encoder for ClassificationEvent objects. The static initializer builds four field
 * descriptors and keeps them in static fields, pairing the names category,
 * classificationConfidence, trackingId and labelCount with tags 1 to 4. encode first casts its two
 * untyped arguments to the event type and to EncoderContext.
 */
package unnamed;

import java.io.IOException;

final class ClassificationEncoder implements ObjectEncoder {
  static final ClassificationEncoder INSTANCE = new ClassificationEncoder();
  private static final FieldDescriptor CATEGORY_KEY;
  private static final FieldDescriptor CLASSIFICATION_CONFIDENCE_KEY;
  private static final FieldDescriptor TRACKING_ID_KEY;
  private static final FieldDescriptor LABEL_COUNT_KEY;

  static {
    DescriptorBuilder categoryTag = new DescriptorBuilder();
    categoryTag.tag(1);
    CATEGORY_KEY = FieldDescriptor.builder("category").withProperty(categoryTag.build()).build();
    DescriptorBuilder confidenceTag = new DescriptorBuilder();
    confidenceTag.tag(2);
    CLASSIFICATION_CONFIDENCE_KEY =
        FieldDescriptor.builder("classificationConfidence").withProperty(confidenceTag.build()).build();
    DescriptorBuilder trackingIdTag = new DescriptorBuilder();
    trackingIdTag.tag(3);
    TRACKING_ID_KEY = FieldDescriptor.builder("trackingId").withProperty(trackingIdTag.build()).build();
    DescriptorBuilder labelCountTag = new DescriptorBuilder();
    labelCountTag.tag(4);
    LABEL_COUNT_KEY = FieldDescriptor.builder("labelCount").withProperty(labelCountTag.build()).build();
  }

  /**
   * The private constructor leaves INSTANCE as the only instance.
   */
  private ClassificationEncoder() {}
  @Override
  public final void encode(Object classificationEvent, Object objectEncoderContext)
      throws IOException {
    // Passing any other type raises ClassCastException here, before the context cast is reached.
    ClassificationEvent event = (ClassificationEvent) classificationEvent;
    EncoderContext context = (EncoderContext) objectEncoderContext;
    // Always fails with a NullPointerException.
    throw null;
  }
}
