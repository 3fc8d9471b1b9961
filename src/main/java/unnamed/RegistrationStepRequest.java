package unnamed;

import com.google.gson.Gson;
import com.selrelix.didm_auth.common.connection.HttpClient;
import com.selrelix.didm_auth.utils.EncodingUtils;

import java.util.HashMap;

/**
 * What the two registration steps share: posting JSON to the enrolment URL with the SDK's
 * headers, and reading the answer's body.
 */
abstract class RegistrationStepRequest {
    protected final Gson requestFactory;
    protected final HttpClient connection;

    RegistrationStepRequest(Gson requestFactory, HttpClient connection) {
        this.requestFactory = requestFactory;
        this.connection = connection;
    }

    protected HttpResponse post(String url, Object body) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/vnd.detectid.v9");
        headers.put("Content-Type", "application/json");
        return connection.sendRequest(url, requestFactory.toJson(body), headers);
    }

    protected String body(HttpResponse response) {
        return EncodingUtils.decodeUtf8(response.getBody());
    }

    /** The answer is there and reads as the step's response type. */
    public boolean isValid(HttpResponse response) {
        try {
            return response.getBody() != null && read(response) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }

    protected abstract Object read(HttpResponse response);
}
