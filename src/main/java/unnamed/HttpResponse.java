package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * An HTTP exchange's result: status code, body bytes and, when the exchange failed, a message.
 */
public class HttpResponse {
    private int code;
    private byte[] body;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public void setBody(String body) {
        this.body = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
