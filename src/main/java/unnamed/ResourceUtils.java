/*
 * Looks up an app string resource whose name is a key prefix followed by the hex SHA-256 of a
 * value, and returns null whenever the resource cannot be found.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ResourceUtils {
    private static String getStringResource(Context context, String applicationId, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // getIdentifier returns 0 when the given package has no string resource with that name.
        int stringRes = context.getResources().getIdentifier(key, "string", applicationId);
        if (stringRes == 0) {
            return null;
        }

        try {
            return context.getResources().getString(stringRes);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static String getHashedStringResource(Context context, String applicationId, String key, String value) {
        try {
            // A null value throws NullPointerException here, which the catch below does not cover.
            byte[] bytes = sha256(value.getBytes("utf-8"));
            String resourceName = key + HexUtils.toHexString(bytes);
            return getStringResource(context, applicationId, resourceName);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            Log.e("ResourcesUtils", "getResources exception:" + e.getMessage());
        }
        return null;
    }

    public static byte[] sha256(byte[] messageToHash) throws NoSuchAlgorithmException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        return sha.digest(messageToHash);
    }
}
