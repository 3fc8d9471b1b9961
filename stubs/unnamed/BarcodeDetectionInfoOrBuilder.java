// Stands in for protobuf-lite's MessageLiteOrBuilder as ML Kit's barcode messages name it (BarcodeDetectionInfoOrBuilder).
package unnamed;

public interface BarcodeDetectionInfoOrBuilder {
}
