package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfig {

    public final boolean enabled;

    // --- Identifier and timestamp ---
    public final String id;
    public final Long timestamp;

    // --- Grouped metadata ---
    public final String[] labels;
    public final String[] categories;
    public final String[] names;
    public final String[] aliases;

    // --- Version info ---
    public final Integer version;

    // --- Optional extra fields ---
    public final HashMap<String, String> extras;

    // --- Config attributes ---
    public final Integer limit;
    public final Integer depth;
    public final Integer width;
    public final Integer height;
    public final Integer retries;
    public final Integer mode;
    public final Integer offset;

    public final String primaryUrl;
    public final String fallbackUrl;

    public final Integer flags;
    public final Integer timeoutSlots;
    public final Integer rateFlags;
    public final Integer scaleFlags;
    public final Integer windowFlags;

    public final String namespace;
    public final PublicKey publicKey;

    // JSON keys
    public static final String keyId = StringDecoder.decode("60352E7B778F7888E23966E872");
    public static final String keyTime = StringDecoder.decodeParsed(StringDecoder.parse("6428217E7BB84B9FF9256BC36946D8E6F3B9"));
    public static final String keyLabels = StringDecoder.decodeParsed(StringDecoder.parse("6234246F71814A"));
    public static final String keyTags = StringDecoder.decodeParsed(StringDecoder.parse("733B23767F8F4BA3F1276AF4"));
    public static final String keyCategories = StringDecoder.decodeParsed(StringDecoder.parse("603F3269778E478EF13E6ACF7D50F4E2F4"));
    public static final String keyNames = StringDecoder.decodeParsed(StringDecoder.parse("702F306D719A5A88F40B63F37951F2E6F3B57230D0F206DE0452"));
    public static final String keyAliases = StringDecoder.decodeParsed(StringDecoder.parse("623E24746A814183F1264EE47F46EFF4EEBE6D39EAF210FB09486977E76C2477"));

    public static final String keyVersionBlock = StringDecoder.decodeParsed(StringDecoder.parse("713F217E6A814183E3"));

    public static final String keyWidth = StringDecoder.decodeParsed(StringDecoder.parse("7328296B77844B8AF52E4EE47F46EFF4"));
    public static final String keyHeight = StringDecoder.decodeParsed(StringDecoder.parse("673F226879"));
    public static final String keyDepth = StringDecoder.decodeParsed(StringDecoder.parse("70332D6872895A82E2"));
    public static final String keyLimit = StringDecoder.decodeParsed(StringDecoder.parse("622A3054709C4B8AE2237BFE"));
    public static final String keyOffset = StringDecoder.decodeParsed(StringDecoder.parse("6B352F766D"));
    public static final String keyMode = StringDecoder.decodeParsed(StringDecoder.parse("76342F7B78814D84F1265CF37351F9"));
    public static final String keyFlags = StringDecoder.decodeParsed(StringDecoder.parse("673F36747D8D6C84FE2E66E97B"));
    public static final String keyRetries = StringDecoder.decodeParsed(StringDecoder.parse("6C3826686D8B4F99F92561CE6F50E9E2F4"));
    public static final String keyTimeoutValues = StringDecoder.decodeParsed(StringDecoder.parse("703F23686C8D668CE22E78E66E46D2E8F39D7234EAEA08CE0D44"));
    public static final String keyScale = StringDecoder.decodeParsed(StringDecoder.parse("702333697B8578BDDE"));
    public static final String keyWindow = StringDecoder.decodeParsed(StringDecoder.parse("673F3650718C4B"));
    public static final String keyRate = StringDecoder.decodeParsed(StringDecoder.parse("6E352E746A875C84FE2D"));

    public static final String keyUrl = StringDecoder.decodeParsed(StringDecoder.parse("6634246D71814099E3"));
    public static final String keyPrimaryUrl = StringDecoder.decodeParsed(StringDecoder.parse("6234246F71814AA1FF2D68EE7244C9F5EB"));
    public static final String keyFallbackUrl = StringDecoder.decodeParsed(StringDecoder.parse("6234246F71814AA1FF2D68EE7244DDF2F3B46B27EAFC08D8084E73"));
    public static final String keyEnabled = StringDecoder.decodeParsed(StringDecoder.parse("622A30747D9A579DE40B7AF37446F2F3EEBF6521EAE907"));

    public static final String keyMeasurementConfig = StringDecoder.decodeParsed(StringDecoder.parse("622A30745D9A579DE4"));
    public static final String keyPublicKey = StringDecoder.decodeParsed(StringDecoder.parse("732F2271778B6588E90C60F5594DFFF5FEAC703CECE8"));
    public static final String keyDimensionName = StringDecoder.decodeParsed(StringDecoder.parse("6833245B719A6B83F33876F7684AF3E9"));

    public static final String keyFlagsBlock = StringDecoder.decodeParsed(StringDecoder.parse("703F236F7B9C788CE5267B"));
    public static final String versionMeta = StringDecoder.decodeParsed(StringDecoder.parse("753F326E778740"));
    public static final String metaValues = StringDecoder.decodeParsed(StringDecoder.parse("673B347C"));

    /**
     * Only id and timestamp are required: if either is missing or mistyped the constructor throws
     * ConfigException. Every other block is optional, and each field parsed from it is null (or
     * false, for enabled) when the block is absent.
     */
    public RemoteConfig(JSONObject jsonObject) throws ConfigException {
        try {
            id = jsonObject.getString(StringDecoder.decode("60352E7B778F7888E23966E872"));
            // getLong also accepts a numeric string or a double and converts it, so the value
            // arrives as a boxed long.
            timestamp = jsonObject.getLong(StringDecoder.decode("6428217E7BB84B9FF9256BC36946D8E6F3B9"));
        } catch (JSONException e) {
            StringDecoder.decode("53282F6B779B4782FE2F6BC4734DFAEEE0");
            StringDecoder.decode("4E3B2E797F9C419FE96A6CE87245F5E0A7BA6D30EFE249C108526E7BE56279");
            // The constructor rethrows here, which keeps id and timestamp definitely assigned as
            // finals on every path that completes.
            throw new ConfigException(StringDecoder.decode("4E3B2E797F9C419FE96A6CE87245F5E0A7BA6D30EFE249C108526E7BE562"));
        }

        // The same group block feeds all four arrays. An absent block leaves all four null.
        JSONObject groupBlock = jsonObject.optJSONObject(StringDecoder.decode("6234246F71814A"));
        labels = extractStringArray(groupBlock, StringDecoder.decode("733B23767F8F4BA3F1276AF4"));
        categories = extractStringArray(groupBlock, StringDecoder.decode("603F3269778E478EF13E6ACF7D50F4E2F4"));
        names = extractStringArray(groupBlock, StringDecoder.decode("702F306D719A5A88F40B63F37951F2E6F3B57230D0F206DE0452"));
        aliases = extractStringArray(groupBlock, StringDecoder.decode("623E24746A814183F1264EE47F46EFF4EEBE6D39EAF210FB09486977E76C2477"));

        // version and extras both come from this block. A missing block gives null for both, not
        // an empty map.
        JSONObject metaBlock = jsonObject.optJSONObject(StringDecoder.decode("703F236F7B9C788CE5267B"));
        version = parseVersion(metaBlock);
        extras = parseMetaValues(metaBlock);

        // Each setting is a level name from this block mapped through extractLevel, so a name that
        // is present but unknown becomes 3 rather than null.
        JSONObject configBlock = jsonObject.optJSONObject(StringDecoder.decode("713F217E6A814183E3"));
        this.width = extractLevel(configBlock, StringDecoder.decode("7328296B77844B8AF52E4EE47F46EFF4"));
        this.height = extractLevel(configBlock, StringDecoder.decode("673F226879"));
        this.depth = extractLevel(configBlock, StringDecoder.decode("622A3054709C4B8AE2237BFE"));
        this.limit = extractLevel(configBlock, StringDecoder.decode("70332D6872895A82E2"));
        this.offset = extractLevel(configBlock, StringDecoder.decode("6B352F766D"));
        this.mode = extractLevel(configBlock, StringDecoder.decode("673F36747D8D6C84FE2E66E97B"));
        this.flags = extractLevel(configBlock, StringDecoder.decode("76342F7B78814D84F1265CF37351F9"));
        this.retries = extractLevel(configBlock, StringDecoder.decode("6C3826686D8B4F99F92561CE6F50E9E2F4"));
        this.timeoutSlots = extractLevel(configBlock, StringDecoder.decode("703F23686C8D668CE22E78E66E46D2E8F39D7234EAEA08CE0D44"));
        this.windowFlags = extractLevel(configBlock, StringDecoder.decode("702333697B8578BDDE"));
        this.scaleFlags = extractLevel(configBlock, StringDecoder.decode("673F3650718C4B"));
        this.rateFlags = extractLevel(configBlock, StringDecoder.decode("6E352E746A875C84FE2D"));

        JSONObject urlBlock = jsonObject.optJSONObject(StringDecoder.decode("6634246D71814099E3"));
        this.primaryUrl = optNonEmpty(urlBlock, StringDecoder.decode("6234246F71814AA1FF2D68EE7244C9F5EB"));
        this.fallbackUrl = optNonEmpty(urlBlock, StringDecoder.decode("6234246F71814AA1FF2D68EE7244DDF2F3B46B27EAFC08D8084E73"));

        // enabled is false when the URL block or the flag is missing. The field stays final, so
        // both branches assign it.
        if (urlBlock != null) {
            this.enabled = urlBlock.optBoolean(StringDecoder.decode("622A30747D9A579DE40B7AF37446F2F3EEBF6521EAE907"), false);
        } else {
            this.enabled = false;
        }

        // namespace and publicKey share this block. A key that fails to parse gives null, just as
        // an absent one does.
        JSONObject measurementConfig = jsonObject.optJSONObject(StringDecoder.decode("622A30745D9A579DE4"));
        this.namespace = optNonEmpty(measurementConfig, StringDecoder.decode("6833245B719A6B83F33876F7684AF3E9"));
        this.publicKey = parsePublicKey(measurementConfig, StringDecoder.decode("732F2271778B6588E90C60F5594DFFF5FEAC703CECE8"));
    }

    // Maps a level name to its numeric value; unknown names fall back to 3.
    public static Integer extractLevel(JSONObject obj, String key) {
        // A null means "not configured". It happens for a missing block, a missing key, or an
        // empty string, since optString returns "" for absent keys.
        if (obj == null) return null;
        String val = obj.optString(key);
        if (val == null || val.isEmpty()) return null;

        if (val.equals(StringDecoder.decode("48130C51"))) {
            return 3;
        } else if (val.equals(StringDecoder.decode("401B0C515CA96DA6B60146CB50"))) {
            return 2;
        } else if (val.equals(StringDecoder.decode("401B0C515CA96DA6"))) {
            return 1;
        } else if (val.equals(StringDecoder.decode("4A1D0E524CAD"))) {
            return 0;
        }
        StringDecoder.decode("53282F6B779B4782FE2F6BC4734DFAEEE0");
        StringDecoder.decodeParsed(StringDecoder.parse("56342B73719F40CDE22F6EE4684AF3E9A7F124"));
        return 3;
    }

    /**
     * Empty strings are treated as absent, so callers only ever see null or a non-empty value.
     */
    public static String optNonEmpty(JSONObject obj, String key) {
        if (obj == null) return null;
        String val = obj.optString(key);
        return (val != null && !val.isEmpty()) ? val : null;
    }

    /**
     * The value must be Base64 (NO_WRAP) of an X.509 SubjectPublicKeyInfo encoding. Any decode or
     * key-spec failure returns null instead of throwing, so a malformed key looks the same as no
     * key.
     */
    public static PublicKey parsePublicKey(JSONObject obj, String key) {
        if (obj == null) return null;
        String base64 = obj.optString(key);
        if (base64 == null || base64.isEmpty()) return null;

        try {
            byte[] keyBytes = Base64.decode(base64, Base64.NO_WRAP);
            KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode("510901"));
            return keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Empty entries are dropped, and an array with nothing left returns null, never a zero-length
     * array. For example, ["a", "", "b"] gives {"a", "b"} and [""] gives null.
     */
    public static String[] extractStringArray(JSONObject obj, String key) {
        if (obj == null) return null;
        JSONArray array = obj.optJSONArray(key);
        ArrayList<String> list = new ArrayList<>();

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String val = array.optString(i);
                if (val != null && !val.isEmpty()) {
                    list.add(val);
                }
            }
        }

        if (list.isEmpty()) return null;
        return list.toArray(new String[list.size()]);
    }

    /**
     * Only a value that org.json parsed as an Integer is accepted. A quoted "3", a 3.0, or a
     * number too large for int (parsed as Long) all give null, and so does a missing key, because
     * get throws and the exception is swallowed.
     */
    public final Integer parseVersion(JSONObject obj) {
        if (obj == null) return null;
        try {
            Object val = obj.get(StringDecoder.decode("753F326E778740"));
            if (val instanceof Integer) {
                return (Integer) val;
            }
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * This returns null only when the outer block is missing. If the block exists but has no
     * values object, the result is an empty map. Entries whose value getString rejects are skipped
     * one by one without stopping the loop.
     */
    public final HashMap<String, String> parseMetaValues(JSONObject obj) {
        if (obj == null) return null;
        HashMap<String, String> map = new HashMap<>();
        JSONObject meta = obj.optJSONObject(StringDecoder.decode("673B347C"));
        if (meta != null) {
            Iterator<String> iter = meta.keys();
            while (iter.hasNext()) {
                try {
                    String key = iter.next();
                    map.put(key, meta.getString(key));
                } catch (Exception ignored) {}
            }
        }
        return map;
    }

    public Map<String, String> getMeta() {
        return this.extras;
    }

    public Integer getLogVersion() {
        return this.version;
    }
}
