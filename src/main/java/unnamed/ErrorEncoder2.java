package unnamed;

import java.io.IOException;

/**
 * Stateless singleton; use INSTANCE.
 */
final class ErrorEncoder2 implements am2 {
   static final ErrorEncoder2 INSTANCE = new ErrorEncoder2();

   static {
      // Registers field "language" with tag 1 and field "errorCode" with tag 2.
      u11.b builder = u11.a("language");
      DescriptorBuilder descriptor = new DescriptorBuilder();
      descriptor.tag(1);
      builder.b(descriptor.build()).a();
      builder = u11.a("errorCode");
      descriptor = new DescriptorBuilder();
      descriptor.tag(2);
      builder.b(descriptor.build()).a();
   }

   private ErrorEncoder2() {
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      LanguageError error = (LanguageError) value;
      EncoderContext encoderContext = (EncoderContext) context;
      throw null;
   }
}
