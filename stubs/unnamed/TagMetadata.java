// Stands in for media3's Metadata: the entries decoded from a tag.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TagMetadata {
    public final List<Id3Frame> entries;

    public TagMetadata(List<Id3Frame> entries) {
        this.entries = Collections.unmodifiableList(entries);
    }
}
