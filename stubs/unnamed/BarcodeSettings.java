// Stands in for ML Kit's generated barcode-settings proto message; none of its fields is read here.
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1;

final class BarcodeSettings extends c1 {
    static final BarcodeSettings DEFAULT_INSTANCE = new BarcodeSettings();

    static {
        c1.B(BarcodeSettings.class, DEFAULT_INSTANCE);
    }

    @Override
    protected Object I(int method, Object arg0, Object arg1) {
        switch (method) {
            case 4:
                return new BarcodeSettings();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
