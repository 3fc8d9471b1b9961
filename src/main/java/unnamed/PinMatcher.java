/*
 * extractPins hashes each certificate's encoded public key and formats the hash as a pin, keeping
 * the certificates' order. matches then looks for any overlap with the accepted pins.
 */
package unnamed;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Public-key pins ("sha256/" + Base64 of the SHA-256 of the certificate's public key) and their
 * comparison: two lists match when they share a pin.
 */
public class PinMatcher {
    public List<String> extractPins(Certificate[] certificates) throws CertificateProcessingException {
        List<String> pins = new ArrayList<String>();
        try {
            // One digest serves all certificates; each digest() call resets it, so one
            // certificate's hash never mixes into the next.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (Certificate certificate : certificates) {
                byte[] hash = digest.digest(certificate.getPublicKey().getEncoded());
                pins.add("sha256/" + Base64.encodeToString(hash, Base64.NO_WRAP));
            }
        } catch (NoSuchAlgorithmException e) {
            // Only the message of the missing-algorithm error is carried over.
            throw new CertificateProcessingException(e.getMessage());
        }
        return pins;
    }

    public boolean matches(List<String> pins, List<String> acceptedPins) {
        // A null list on either side gives no match, and so does an empty list, because the loop
        // never finds a shared pin.
        if (pins == null || acceptedPins == null) return false;
        for (String pin : pins) {
            if (acceptedPins.contains(pin)) return true;
        }
        return false;
    }
}
