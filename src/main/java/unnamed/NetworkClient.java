/*
 * A BaseState that also carries the app's version name and code, filled through the setters after
 * construction.
 */
package unnamed;

/**
 * An app event carrying the app's version.
 */
public class NetworkClient extends BaseState {
    private String versionName;
    /**
     * Stays 0 until setVersionCode is called.
     */
    private int versionCode;

    public NetworkClient(BaseState state) {
        super(state);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
