// Stand-in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanning (the tree names it
// unnamed.BarcodeScanning): makes barcode scanners, which decode with ZXing (see BarcodeScanner).
package unnamed;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
