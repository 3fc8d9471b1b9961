// Stands in for the generated protobuf-lite builder of BarcodePoint.
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.x0;

final class BarcodePointBuilder extends x0 implements ProtoMessageOrBuilder {
    BarcodePointBuilder(BuilderMarker marker) {
        super(BarcodePoint.DEFAULT_INSTANCE);
    }
}
