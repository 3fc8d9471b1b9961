/*
 * Singleton encoder for LatencyEvent. The static block builds two field descriptors, "latencyMs"
 * with tag 1 and "logSceneBrightness" with tag 2, and keeps neither of them in a field. encode
 * casts its arguments, so a wrong argument type fails with ClassCastException before anything else
 * happens.
 */
package unnamed;

import java.io.IOException;

final class LatencyEncoder implements ObjectEncoder {

  /**
   * The constructor is private, so this shared instance is the only one.
   */
  static final LatencyEncoder INSTANCE = new LatencyEncoder();

  static {
      FieldDescriptor.Builder latencyBuilder;
      latencyBuilder = FieldDescriptor.builder("latencyMs");
      DescriptorBuilder latencyTag = new DescriptorBuilder();
      latencyTag.tag(1);
      latencyBuilder.withProperty(latencyTag.build()).build();

      FieldDescriptor.Builder brightnessBuilder;
      brightnessBuilder = FieldDescriptor.builder("logSceneBrightness");
      DescriptorBuilder brightnessTag = new DescriptorBuilder();
      brightnessTag.tag(2);
      brightnessBuilder.withProperty(brightnessTag.build()).build();
  }
  private LatencyEncoder() {
  }

  @Override
  public final void encode(Object obj, Object dataEncoderContext) throws IOException {
      LatencyEvent latencyEvent = (LatencyEvent) obj;
      EncoderContext encoderContext = (EncoderContext) dataEncoderContext;
      throw null;
  }
}
