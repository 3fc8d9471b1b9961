package unnamed;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Pins are the Base64 SHA-256 of a certificate's public key; a server matches when one of its
 * pins is among the configured ones.
 */
public class CertificatePinning {

    public List<String> extractPins(List<Certificate> certificates) throws NoSuchAlgorithmException {
        List<String> pins = new ArrayList<>();
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (Certificate certificate : certificates) {
            pins.add(Base64.encodeToString(digest.digest(certificate.getPublicKey().getEncoded()), Base64.NO_WRAP));
        }
        return pins;
    }

    public boolean matches(List<String> serverPins, List<String> configuredPins) {
        for (String pin : serverPins) {
            if (configuredPins.contains(pin)) {
                return true;
            }
        }
        return false;
    }
}
