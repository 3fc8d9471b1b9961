package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The elements a sequence is built from, in order.
 */
public class ElementVector {
    private final List<AsnEncodable> elements = new ArrayList<>();

    public void add(AsnEncodable element) {
        elements.add(element);
    }

    AsnEncodable[] toArray() {
        return elements.toArray(new AsnEncodable[0]);
    }
}
