/*
 * Singleton encoder for ScoreEvent. The static block builds two field descriptors, "scoreType"
 * with tag 1 and "score" with tag 2, and keeps neither of them in a field. encode casts its
 * arguments, so a wrong argument type fails with ClassCastException.
 */
package unnamed;

import java.io.IOException;

final class ScoreEncoder implements ObjectEncoder {

  /**
   * The constructor is private, so this shared instance is the only one.
   */
  static final ScoreEncoder INSTANCE = new ScoreEncoder();

  static {
      FieldDescriptor.Builder scoreTypeBuilder;
      scoreTypeBuilder = FieldDescriptor.builder("scoreType");
      DescriptorBuilder scoreTypeTag = new DescriptorBuilder();
      scoreTypeTag.tag(1);
      scoreTypeBuilder.withProperty(scoreTypeTag.build()).build();

      FieldDescriptor.Builder scoreBuilder;
      scoreBuilder = FieldDescriptor.builder("score");
      DescriptorBuilder scoreTag = new DescriptorBuilder();
      scoreTag.tag(2);
      scoreBuilder.withProperty(scoreTag.build()).build();
  }
  private ScoreEncoder() {
  }

  @Override
  public final void encode(Object obj, Object dataEncoderContext) throws IOException {
      ScoreEvent scoreEvent = (ScoreEvent) obj;
      EncoderContext encoderContext = (EncoderContext) dataEncoderContext;
      throw null;
  }
}
