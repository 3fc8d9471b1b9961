// Stands in for protobuf-lite's MessageLiteOrBuilder as ML Kit's barcode messages name it (BarcodeMessageOrBuilder).
package unnamed;

public interface BarcodeMessageOrBuilder {
}
