package unnamed;

import android.content.Context;

/**
 * The version of the app certificate (white) list held in the DSB list versions table; "" when none was saved.
 */
public class CertificateListStore implements ListStore {
    private final DsbListVersionStore versions;

    public CertificateListStore(Context context) {
        this.versions = new DsbListVersionStore(context, "easy-mobile-certificate-android-hhash");
    }

    @Override
    public String getVersionInfo() {
        return versions.getVersion();
    }
}
