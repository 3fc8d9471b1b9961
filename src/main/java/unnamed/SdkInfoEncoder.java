/*
 * A singleton ObjectEncoder tied to SdkInfo values. Its static block builds field descriptors
 * named languageOption, isUsingLegacyApi and sdkVersion, tagged 3, 4 and 5.
 */
package unnamed;

import java.io.IOException;

final class SdkInfoEncoder implements ObjectEncoder {
    static final SdkInfoEncoder INSTANCE = new SdkInfoEncoder();

    // builds the field descriptors with their tags
    static {
        DescriptorBuilder languageOptionTag = new DescriptorBuilder();
        languageOptionTag.tag(3);
        FieldDescriptor.builder("languageOption").withProperty(languageOptionTag.build()).build();
        DescriptorBuilder isUsingLegacyApiTag = new DescriptorBuilder();
        isUsingLegacyApiTag.tag(4);
        FieldDescriptor.builder("isUsingLegacyApi").withProperty(isUsingLegacyApiTag.build()).build();
        DescriptorBuilder sdkVersionTag = new DescriptorBuilder();
        sdkVersionTag.tag(5);
        FieldDescriptor.builder("sdkVersion").withProperty(sdkVersionTag.build()).build();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // value must be an SdkInfo and context an EncoderContext, or these casts throw
        // ClassCastException.
        SdkInfo sdkInfo = (SdkInfo) value;
        EncoderContext objectEncoderContext = (EncoderContext) context;
        throw null;
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private SdkInfoEncoder() {
    }

}
