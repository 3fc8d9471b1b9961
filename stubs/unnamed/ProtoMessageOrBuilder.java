// Stands in for protobuf-lite's MessageLiteOrBuilder as ML Kit's barcode messages name it (ProtoMessageOrBuilder).
package unnamed;

public interface ProtoMessageOrBuilder {
}
