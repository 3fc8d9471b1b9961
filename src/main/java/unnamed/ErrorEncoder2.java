/*
 * Singleton ObjectEncoder for LanguageError values. Its static block builds two field descriptors:
 * language with tag 1 and errorCode with tag 2.
 */
package unnamed;

import java.io.IOException;

final class ErrorEncoder2 implements ObjectEncoder {
   /**
    * One shared instance; the private constructor stops other code from creating more.
    */
   static final ErrorEncoder2 INSTANCE = new ErrorEncoder2();

   static {
      FieldDescriptor.Builder builder = FieldDescriptor.builder("language");
      DescriptorBuilder descriptor = new DescriptorBuilder();
      descriptor.tag(1);
      builder.withProperty(descriptor.build()).build();
      builder = FieldDescriptor.builder("errorCode");
      descriptor = new DescriptorBuilder();
      descriptor.tag(2);
      builder.withProperty(descriptor.build()).build();
   }

   private ErrorEncoder2() {
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // The casts require value to be a LanguageError and context to be an EncoderContext; any
      // other type throws ClassCastException.
      LanguageError error = (LanguageError) value;
      EncoderContext encoderContext = (EncoderContext) context;
      throw null;
   }
}
