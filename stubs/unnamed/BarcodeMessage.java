// Stands in for ML Kit's generated barcode proto message that ProtoMessageBuilder builds: it holds its
// settings message, set through the accessor the generated builder calls.
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c1;

final class BarcodeMessage extends c1 {
    static final BarcodeMessage DEFAULT_INSTANCE = new BarcodeMessage();
    private BarcodeSettings settings;

    static {
        c1.B(BarcodeMessage.class, DEFAULT_INSTANCE);
    }

    static void setBarcodeSettings(BarcodeMessage message, BarcodeSettings settings) {
        message.settings = settings;
    }

    @Override
    protected Object I(int method, Object arg0, Object arg1) {
        switch (method) {
            case 4:
                return new BarcodeMessage();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
