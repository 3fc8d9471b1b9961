package unnamed;

import android.content.Context;

/**
 * The app lists downloaded by LicenseListChecker (white = certificate list, black = malware list)
 * and the DSB state that initialize resets.
 */
public class StateManager {
    private final LocalStorage storage;

    public StateManager(Context context) {
        this.storage = new LocalStorage(context);
    }

    public void saveWhiteList(String list) {
        storage.put("WhiteList", list);
    }

    public void saveBlackList(String list) {
        storage.put("BlackList", list);
    }

    public void reset() {
        storage.remove("WhiteList");
        storage.remove("BlackList");
    }

    public void clear() {
        reset();
    }
}
