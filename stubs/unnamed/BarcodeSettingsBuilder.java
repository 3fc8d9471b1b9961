// Stands in for the generated protobuf-lite builder of ML Kit's barcode-settings message.
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0;

final class BarcodeSettingsBuilder extends x0 {
    BarcodeSettingsBuilder() {
        super(BarcodeSettings.DEFAULT_INSTANCE);
    }

    BarcodeSettings build() {
        return (BarcodeSettings) b;
    }
}
