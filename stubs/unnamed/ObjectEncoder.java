// Stands in for Firebase encoders' ObjectEncoder (ML Kit's log messages): writes a message's fields to
// an encoder context.
package unnamed;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object context) throws IOException;
}
