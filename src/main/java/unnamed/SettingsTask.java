/*
 * Implements BarcodeDetectionInfoOrBuilder; its constructor ignores the marker and passes
 * BarcodeDetectionInfo's default instance to the superclass.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0;

public final class SettingsTask extends x0 implements BarcodeDetectionInfoOrBuilder {
    SettingsTask(BuilderMarker marker) {
        super(BarcodeDetectionInfo.DEFAULT_INSTANCE);
    }
}
