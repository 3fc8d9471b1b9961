// Stand-in for the App Center SDK's JSON writing helper (ingestion.models.json.JSONUtils.write):
// writes key and value, skipping a null value.
package unnamed;

import org.json.JSONException;
import org.json.JSONStringer;

public final class JsonWriteHelper {
    private JsonWriteHelper() {
    }

    public static void write(JSONStringer writer, String key, Object value) throws JSONException {
        if (value != null) {
            writer.key(key).value(value);
        }
    }
}
