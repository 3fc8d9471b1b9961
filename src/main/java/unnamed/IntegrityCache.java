package unnamed;

import android.content.Context;

/**
 * The SMS protector's downloaded lists (phishing list and host exceptions), kept in local storage.
 */
public class IntegrityCache {
    private final LocalStorage storage;

    public IntegrityCache(Context context) {
        this.storage = new LocalStorage(context);
    }

    public void savePhishingList(String content) {
        storage.put("PhishingList", content);
    }

    public void saveHostExceptions(String content) {
        storage.put("HostExceptions", content);
    }

    public void clear() {
        storage.remove("PhishingList");
        storage.remove("HostExceptions");
    }
}
