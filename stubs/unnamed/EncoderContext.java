// Stands in for Firebase encoders' ObjectEncoderContext: takes a message's fields one by one.
package unnamed;

import java.io.IOException;

public interface EncoderContext {
    EncoderContext add(FieldDescriptor field, Object value) throws IOException;
}
