// Stands in for a message class of ML Kit's barcode protos, named only as a field type in a message's layout.
package unnamed;

final class ProtoEntry {
    private ProtoEntry() {
    }
}
