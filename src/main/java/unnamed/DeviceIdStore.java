package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

/**
 * Keeps the DSB server's signed answers (licence, device id) and checks their signature.
 */
public class DeviceIdStore {
    private static final String SIGNATURE_HEADER = "Signature";
    private final SharedPreferences preferences;

    public DeviceIdStore(Context context) {
        this.preferences = context.getSharedPreferences("dsb_signed_responses", Context.MODE_PRIVATE);
    }

    /**
     * Reads the body (gzip when the server says so, since the connection asks for it) and the
     * signature header.
     */
    public ResponseData readResponse(HttpURLConnection connection) throws IOException {
        InputStream in = CallTrace.getInputStream(connection);
        if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
            in = new GZIPInputStream(in);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream body = in) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = body.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return new ResponseData(out.toString("UTF-8"), connection.getHeaderField(SIGNATURE_HEADER));
    }

    public boolean verify(ResponseData data) {
        return data != null && data.getBody() != null && data.getSignature() != null
                && EncryptionHelper.verifySignature(data.getBody(), data.getSignature());
    }

    public boolean isValid(ResponseData data) {
        return verify(data);
    }

    public void store(ResponseData data, String key) throws IOException {
        save(data, key);
    }

    public void save(ResponseData data, String key) {
        preferences.edit().putString(key + ".body", data.getBody()).putString(key + ".signature", data.getSignature()).apply();
    }

    public ResponseData load(String key) {
        String body = preferences.getString(key + ".body", null);
        return body == null ? null : new ResponseData(body, preferences.getString(key + ".signature", null));
    }

    public void remove(String key) {
        preferences.edit().remove(key + ".body").remove(key + ".signature").apply();
    }
}
