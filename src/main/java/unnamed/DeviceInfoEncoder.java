/*
 * Singleton encoder that builds two field descriptors during class initialization: deviceInfos
 * with tag 1 and errorInfo with tag 2. Each descriptor pairs a field name with a tag property.
 */
package unnamed;

import java.io.IOException;

/**
 * Encoder stub for {@link DeviceInfoReport}: it describes the fields, but {@link #encode} always throws.
 */
final class DeviceInfoEncoder implements ObjectEncoder {
    static final DeviceInfoEncoder instance = new DeviceInfoEncoder();
    private static final FieldDescriptor deviceInfosKey;
    private static final FieldDescriptor errorInfoKey;

    static {
        FieldDescriptor.Builder deviceInfosBuilder = FieldDescriptor.builder("deviceInfos");
        DescriptorBuilder deviceInfosTag = new DescriptorBuilder();
        deviceInfosTag.tag(1);
        deviceInfosKey = deviceInfosBuilder.withProperty(deviceInfosTag.build()).build();
        FieldDescriptor.Builder errorInfoBuilder = FieldDescriptor.builder("errorInfo");
        DescriptorBuilder errorInfoTag = new DescriptorBuilder();
        errorInfoTag.tag(2);
        errorInfoKey = errorInfoBuilder.withProperty(errorInfoTag.build()).build();
    }

    /**
     * Private, so the static instance is the only one.
     */
    private DeviceInfoEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of another type fail at these casts with ClassCastException; otherwise the
        // following statement throws NullPointerException.
        DeviceInfoReport report = (DeviceInfoReport) obj;
        EncoderContext objectEncoderContext = (EncoderContext) obj2;
        throw null;
    }
}
