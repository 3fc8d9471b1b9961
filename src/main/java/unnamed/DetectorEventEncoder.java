/*
 * Holds one shared encoder and three field descriptors that the static block builds once:
 * detectorOptions, errorCode and durationMs, with tags 1, 2 and 3. Each descriptor is made by
 * attaching a built DescriptorBuilder as a property of a FieldDescriptor builder. The private
 * constructor leaves INSTANCE as the only instance this class creates.
 */
package unnamed;

import java.io.IOException;

/*package*/ final class DetectorEventEncoder implements ObjectEncoder {
  static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();
  private static final FieldDescriptor DETECTOR_OPTIONS_DESC;
  private static final FieldDescriptor ERROR_CODE_DESC;
  private static final FieldDescriptor DURATION_DESC;

  static {
    FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
    DescriptorBuilder detectorOptionsKey = new DescriptorBuilder();
    detectorOptionsKey.tag(1);
    DETECTOR_OPTIONS_DESC = detectorOptionsBuilder.withProperty(detectorOptionsKey.build()).build();
    FieldDescriptor.Builder errorCodeBuilder = FieldDescriptor.builder("errorCode");
    DescriptorBuilder errorCodeKey = new DescriptorBuilder();
    errorCodeKey.tag(2);
    ERROR_CODE_DESC = errorCodeBuilder.withProperty(errorCodeKey.build()).build();
    FieldDescriptor.Builder durationBuilder = FieldDescriptor.builder("durationMs");
    DescriptorBuilder durationKey = new DescriptorBuilder();
    durationKey.tag(3);
    DURATION_DESC = durationBuilder.withProperty(durationKey.build()).build();
  }

  private DetectorEventEncoder() {}

  @Override
  public final void encode(Object value, Object context)
      throws IOException {
    DetectorEvent detectorEvent = (DetectorEvent) value;
    EncoderContext objectEncoderContext = (EncoderContext) context;
    throw null;
  }
}
