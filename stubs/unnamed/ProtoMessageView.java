// Stands in for protobuf-lite's MessageLiteOrBuilder as ML Kit's barcode messages name it (ProtoMessageView).
package unnamed;

public interface ProtoMessageView {
}
