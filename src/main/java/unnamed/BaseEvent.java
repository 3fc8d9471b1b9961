package unnamed;

import org.json.JSONObject;

/** An event sent for a session: its session config and flag; subclasses fill the JSON object it starts. */
public abstract class BaseEvent {
    public final SessionConfig sessionConfig;
    public final boolean flag;

    public BaseEvent(SessionConfig sessionConfig, boolean flag) {
        this.sessionConfig = sessionConfig;
        this.flag = flag;
    }

    public JSONObject newJsonObject() {
        return new JSONObject();
    }
}
