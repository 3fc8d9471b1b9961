package unnamed;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A push notification as the Dart side and the receivers exchange it (through Gson): the text shown,
 * the message data as a JSON string, and the channel it is shown on.
 */
@Keep
public class BcNotification implements Serializable {
    private String title;
    private String body;
    private String data;
    private String channelId;
    private String channelName;
    private String channelDescription;
    private Boolean showBadge;
    private Integer importance;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String channelId() {
        return channelId;
    }

    public String channelName() {
        return channelName;
    }

    public String channelDescription() {
        return channelDescription;
    }

    public Boolean showBadge() {
        return showBadge;
    }

    public Integer importance() {
        return importance;
    }
}
