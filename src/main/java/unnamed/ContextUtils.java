package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * The DSB SDK's small helpers: permissions, ids, the server answers' Base64 bodies, and the
 * licence-signing public key.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String createDeviceId() {
        return UUID.randomUUID().toString();
    }

    /**
     * A server answer's body is Base64 of its JSON.
     */
    public static String decode(byte[] body) {
        return new String(Base64.decode(body, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /**
     * The DSB server's licence-signing key is built into the vendor's SDK and is not in this tree:
     * no key is made here, so no licence signature verifies.
     */
    public static RSAPublicKey getPublicKey() throws GeneralSecurityException {
        throw new GeneralSecurityException("no DSB licence public key in this build");
    }

    /**
     * A server answer's body as UTF-8 text.
     */
    public static String readResponse(HttpURLConnection connection) throws IOException {
        try (InputStream in = CallTrace.getInputStream(connection)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    public static boolean isValidUrl(String url) {
        return url != null && android.util.Patterns.WEB_URL.matcher(url).matches();
    }
}
