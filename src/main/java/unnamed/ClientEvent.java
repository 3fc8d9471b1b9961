/*
 * Builds a JSON payload on top of the base event's object. It adds the serialized user info and
 * the session key's value and, only when a time is given, a nested object holding that time and
 * whether it has already passed.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientEvent extends BaseEvent {

  /**
   * These constants decode the same strings that toJson decodes inline, so the keys stay equal
   * only while both places keep the same encoded text.
   */
  public static final String userKey = StringDecoder.decodeString("673F36747D8D7D99F13E6A");
  public static final String sessionKey = StringDecoder.decodeBytes(StringDecoder.toBytes("6032257E759B"));
  public static final String timeoutKey = StringDecoder.decodeBytes(StringDecoder.toBytes("6F332378709B4783F7"));
  public static final String timestampKey = StringDecoder.decodeBytes(StringDecoder.toBytes("6634245278AF5C8CF32F5FE26E4AF3E3"));
  public static final String expiredKey = StringDecoder.decodeBytes(StringDecoder.toBytes("6F35237C728457A8E83A66F57947"));
  public final SessionConfig config;
  public final UserInfo userInfo;

  public ClientEvent(SessionConfig sessionConfig, UserInfo userInfo, boolean flag) {
    super(sessionConfig, flag);
    this.config = sessionConfig;
    this.userInfo = userInfo;
  }

  public JSONObject toJson(Long time) throws JSONException {
    JSONObject json = super.newJsonObject();
    json.put(StringDecoder.decodeString("673F36747D8D7D99F13E6A"), new EventSerializer().serialize(this.userInfo));
    json.put(StringDecoder.decodeBytes(StringDecoder.toBytes("6032257E759B")), this.config.getSessionKey().getValue());
    // With a null time the nested object is left out entirely rather than written with empty
    // values.
    if (time != null) {
      JSONObject timeJson = new JSONObject();
      timeJson.put(StringDecoder.decodeBytes(StringDecoder.toBytes("6634245278AF5C8CF32F5FE26E4AF3E3")), time);
      timeJson.put(StringDecoder.decodeBytes(StringDecoder.toBytes("6F35237C728457A8E83A66F57947")), isExpired(time.longValue()));
      json.put(StringDecoder.decodeBytes(StringDecoder.toBytes("6F332378709B4783F7")), timeJson);
    }
    return json;
  }

  /**
   * True only once the current wall-clock milliseconds strictly exceed time. For time = now + 5000
   * it gives false, and at exactly equal values it also gives false.
   */
  public final boolean isExpired(long time) {
    return System.currentTimeMillis() > time;
  }
}
