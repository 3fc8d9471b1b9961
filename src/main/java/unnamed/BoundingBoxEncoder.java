/*
 * Serializes a BoundingBox into an EncoderContext as five named fields, tagged 1 to 5 in the order
 * xMin, yMin, xMax, yMax, confidence. The descriptors are built once when the class loads and are
 * shared by every call through the single INSTANCE.
 */
package unnamed;

import java.io.IOException;

/**
 * ObjectEncoder for {@link BoundingBox}
 */
final class BoundingBoxEncoder implements ObjectEncoder {
  /**
   * Only instance, since the constructor is private; it holds no per-call state, so one object can
   * serve every encode call.
   */
  static final BoundingBoxEncoder INSTANCE = new BoundingBoxEncoder();

  private BoundingBoxEncoder() {}

  private static final FieldDescriptor xMinDescriptor;

  private static final FieldDescriptor yMinDescriptor;

  private static final FieldDescriptor xMaxDescriptor;

  private static final FieldDescriptor yMaxDescriptor;

  private static final FieldDescriptor confidenceDescriptor;

  static {
    // Each descriptor pairs the field name with a numeric tag; the tags 1 to 5 identify the fields
    // in the encoded output, so changing one alters the output format.
    FieldDescriptor.Builder xMinBuilder = FieldDescriptor.builder("xMin");
    DescriptorBuilder xMinProperty = new DescriptorBuilder();
    xMinProperty.tag(1);
    xMinDescriptor = xMinBuilder.withProperty(xMinProperty.build()).build();

    FieldDescriptor.Builder yMinBuilder = FieldDescriptor.builder("yMin");
    DescriptorBuilder yMinProperty = new DescriptorBuilder();
    yMinProperty.tag(2);
    yMinDescriptor = yMinBuilder.withProperty(yMinProperty.build()).build();

    FieldDescriptor.Builder xMaxBuilder = FieldDescriptor.builder("xMax");
    DescriptorBuilder xMaxProperty = new DescriptorBuilder();
    xMaxProperty.tag(3);
    xMaxDescriptor = xMaxBuilder.withProperty(xMaxProperty.build()).build();

    FieldDescriptor.Builder yMaxBuilder = FieldDescriptor.builder("yMax");
    DescriptorBuilder yMaxProperty = new DescriptorBuilder();
    yMaxProperty.tag(4);
    yMaxDescriptor = yMaxBuilder.withProperty(yMaxProperty.build()).build();

    FieldDescriptor.Builder confidenceBuilder = FieldDescriptor.builder("confidenceScore");
    DescriptorBuilder confidenceProperty = new DescriptorBuilder();
    confidenceProperty.tag(5);
    confidenceDescriptor = confidenceBuilder.withProperty(confidenceProperty.build()).build();
  }

  @Override
  public final void encode(Object o, Object o2) throws IOException {
    // Both arguments are cast without a check, so passing anything other than a BoundingBox and an
    // EncoderContext fails with ClassCastException.
    BoundingBox boundingBox = (BoundingBox) o;
    EncoderContext encoderContext = (EncoderContext) o2;
    // Fields are added in tag order, one add per descriptor built in the static block.
    encoderContext.add(xMinDescriptor, boundingBox.getXMin());
    encoderContext.add(yMinDescriptor, boundingBox.getYMin());
    encoderContext.add(xMaxDescriptor, boundingBox.getXMax());
    encoderContext.add(yMaxDescriptor, boundingBox.getYMax());
    encoderContext.add(confidenceDescriptor, boundingBox.getConfidence());
  }
}
