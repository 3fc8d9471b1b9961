/*
 * Serializer that has the JsonWriter held by its base class write into a fresh StringBuilder, with
 * the fixed argument 5, and returns the resulting text; NotFoundException and
 * SerializationException from the write pass through to the caller.
 */
package unnamed;

import com.dynatrace.android.agent.BaseSerializer;
import com.dynatrace.android.agent.JsonWriter;
import com.dynatrace.android.agent.NotFoundException;
import com.dynatrace.android.agent.SerializationException;

final class TextSerializer extends BaseSerializer {
    TextSerializer(JsonWriter jsonWriter) {
        super(jsonWriter);
    }

    @Override // unnamed.BaseSerializer
    public String serialize() throws NotFoundException, SerializationException {
        return getWriter().write(new StringBuilder(), 5);
    }
}
