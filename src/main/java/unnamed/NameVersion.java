/*
 * Holds a name and version pair that is read from and written to JSON under the keys name and ver,
 * with value equality over both fields.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class NameVersion implements JsonModel {

    private String name;
    private String version;

    @Override
    public void fromJson(JSONObject jsonObject) {
        // optString with a null fallback leaves a field null when its key is absent, rather than
        // setting an empty string.
        setName(jsonObject.optString("name", null));
        setVersion(jsonObject.optString("ver", null));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NameVersion that = (NameVersion) o;

        // The comparison handles null: two nulls match, and null never matches a string.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return version != null ? version.equals(that.version) : that.version == null;
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: a null field hashes as 0, so a pair with both fields null
        // hashes to 0, and a null name with version v hashes to v.hashCode().
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (version != null ? version.hashCode() : 0);
        return result;
    }

    @Override
    public void toJson(JSONStringer destJsonObject) throws
            JSONException {
        JsonWriteHelper.write(destJsonObject, "name", getName());
        JsonWriteHelper.write(destJsonObject, "ver", getVersion());
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
