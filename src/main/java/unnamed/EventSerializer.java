package unnamed;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes an event's part (its object's fields) as a JSON object. */
public final class EventSerializer {
    private static final Gson GSON = new Gson();

    public JSONObject serialize(Object value) throws JSONException {
        return new JSONObject(GSON.toJson(value));
    }
}
