/*
 * A JSON model holding one optional provider string. fromJson reads the "provider" key, toJson
 * writes it through JsonWriteHelper, and equals and hashCode compare only that string, with two
 * nulls counting as equal.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ProviderInfo implements JsonModel {

    private String provider;

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public void fromJson(JSONObject jsonObject) {
        // The null fallback keeps a missing key as null, which equals and hashCode handle as a
        // value of its own.
        setProvider(jsonObject.optString("provider", null));
    }

    @Override
    public void toJson(JSONStringer jsonStringer) throws JSONException {
        JsonWriteHelper.write(jsonStringer, "provider", getProvider());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals a plain
        // ProviderInfo.
        if (o == null || getClass() != o.getClass()) return false;

        ProviderInfo that = (ProviderInfo) o;

        return provider != null ? provider.equals(that.provider) : that.provider == null;

    }

    @Override
    public int hashCode() {
        return provider != null ? provider.hashCode() : 0;
    }
}
