// Stands in for Firebase encoders' AtProtobuf: builds a field's proto tag property.
package unnamed;

public final class DescriptorBuilder {
    private int tag;

    public record Tag(int tag) {
    }

    public DescriptorBuilder tag(int tag) {
        this.tag = tag;
        return this;
    }

    public Tag build() {
        return new Tag(tag);
    }
}
