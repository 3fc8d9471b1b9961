/*
 * Builder for BarcodeMessage that starts from its default instance and sets barcode settings from
 * a settings builder.
 */
package unnamed;

public final class ProtoMessageBuilder extends
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0 implements BarcodeMessageOrBuilder {
    private ProtoMessageBuilder() {
        super(BarcodeMessage.DEFAULT_INSTANCE);
    }

    public final ProtoMessageBuilder mergeBarcodeSettings(BarcodeSettingsBuilder settingsBuilder) {
        this.q();
        // The settings are built here, stored on the message under construction, and this is
        // returned so calls can chain.
        BarcodeMessage.setBarcodeSettings((BarcodeMessage)this.b, settingsBuilder.build());
        return this;
    }

    // Package-private entry point used by the message class.
    ProtoMessageBuilder(BarcodeMessageMarker marker) {
        // The marker is ignored; it only gives the message class a package-private way to create
        // the builder.
        this();
    }
}
