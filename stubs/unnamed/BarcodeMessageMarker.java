// Stands in for the marker type a generated protobuf-lite builder's package constructor takes (BarcodeMessageMarker);
// it is always passed null.
package unnamed;

final class BarcodeMessageMarker {
    private BarcodeMessageMarker() {
    }
}
