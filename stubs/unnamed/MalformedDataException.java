// Stands in for media3's ParserException (androidx.media3.common): data that does not parse.
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {
    public MalformedDataException(String message) {
        super(message);
    }
}
