/*
 * Gives Tink a keyset kept as a hex string in Android SharedPreferences under keysetName. The
 * constructor chooses the named preference file, or the default preferences when prefFileName is
 * null, reaching both through the application context. read and readEncrypted both fetch and
 * hex-decode that one string, then parse it as a plaintext Keyset or an EncryptedKeyset proto.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.crypto.tink.KeysetReader;
import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.subtle.Hex;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class SharedPrefKeysetReader implements KeysetReader {
    private final SharedPreferences prefs;
    private final String keysetName;

    public SharedPrefKeysetReader(Context context, String keysetName, String prefFileName) throws IOException {
        if (keysetName == null) {
            throw new IllegalArgumentException("keysetName cannot be null");
        } else {
            this.keysetName = keysetName;
            // Keeping the application context means prefs never holds on to the Context the caller
            // passed in, such as an Activity.
            Context appContext = context.getApplicationContext();
            if (prefFileName == null) {
                this.prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            } else {
                // Mode 0 is Context.MODE_PRIVATE.
                this.prefs = appContext.getSharedPreferences(prefFileName, 0);
            }

        }
    }

    private byte[] readKeysetBytes() throws IOException {
        try {
            String prefString = this.prefs.getString(this.keysetName, null);
            if (prefString == null) {
                // An absent key is reported as FileNotFoundException, the same way a reader backed
                // by a file would report a missing keyset.
                throw new FileNotFoundException(String.format("can't read keyset; the pref value %s does not exist", this.keysetName));
            } else {
                return Hex.decode(prefString);
            }
        } catch (ClassCastException | IllegalArgumentException e) {
            // ClassCastException comes from a non-String value stored under the key, and
            // IllegalArgumentException from Hex.decode on odd-length or non-hex text. Both become
            // CharConversionException, which is an IOException.
            throw new CharConversionException(String.format("can't read keyset; the pref value %s is not a valid hex string", this.keysetName));
        }
    }

    @Override
    public EncryptedKeyset readEncrypted() throws IOException {
        // The empty extension registry recognises no proto extensions; malformed bytes fail with
        // the protobuf parse exception, which is an IOException.
        return EncryptedKeyset.parseFrom(this.readKeysetBytes(), com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    }

    @Override
    public Keyset read() throws IOException {
        return Keyset.parseFrom(this.readKeysetBytes(), com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
    }

}
