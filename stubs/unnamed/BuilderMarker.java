// Stands in for the marker type a generated protobuf-lite builder's package constructor takes (BuilderMarker);
// it is always passed null.
package unnamed;

final class BuilderMarker {
    private BuilderMarker() {
    }
}
