// Stands in for the stream factory SourceProvider opens its inputs from.
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface StreamOpener {
    InputStream open() throws IOException;
}
