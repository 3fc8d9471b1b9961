// Stand-in for the App Center SDK's JSON model interface (ingestion.models.Model): a model reads
// itself from a JSONObject and writes its fields to a JSONStringer.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public interface JsonModel {
    void fromJson(JSONObject jsonObject) throws JSONException;

    void toJson(JSONStringer jsonStringer) throws JSONException;
}
