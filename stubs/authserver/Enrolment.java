// Stand-in for the auth backend's enrolment records (see AuthServer).
package authserver;

import java.security.KeyPair;
import java.security.PublicKey;

/**
 * One enrolment code the server issued, and what the device registered with it: the server's key
 * pair for this device, the device's public key and masked app instance id, the token seed and
 * the device information of the last update.
 */
public final class Enrolment {
    public final String code;
    public final String organizationName;
    public final KeyPair serverKeys;
    public final String seedHex;
    public volatile PublicKey deviceKey;
    public volatile String maskedAppInstanceId;
    public volatile String deviceInfo;
    public volatile boolean registered;
    public volatile int updates;

    Enrolment(String code, String organizationName, KeyPair serverKeys, String seedHex) {
        this.code = code;
        this.organizationName = organizationName;
        this.serverKeys = serverKeys;
        this.seedHex = seedHex;
    }
}
