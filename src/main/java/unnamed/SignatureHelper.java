/*
 * Reads the package's signatures from PackageManager, parses each as an X.509 certificate, and
 * hashes its encoded form with SHA-1 into a hex string. The array keeps the order of the
 * signatures, holding one fingerprint per signature.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * The signing certificates of an installed package, each as its SHA-1 fingerprint (hex). A
 * package that is not installed has none.
 */
public class SignatureHelper {
    private final Context context;
    private final String packageName;

    public SignatureHelper(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @SuppressWarnings("deprecation")
    public String[] getCertificates() throws CertificateException, NoSuchAlgorithmException {
        Signature[] signatures;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            signatures = info.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            // A package that is not installed gives an empty array, not an exception.
            return new String[0];
        }
        // The signatures field can be null, which also gives an empty array.
        if (signatures == null) {
            return new String[0];
        }
        // One factory and one digest serve every certificate; digest() resets the MessageDigest
        // after each call, so fingerprints never mix.
        CertificateFactory factory = CertificateFactory.getInstance("X509");
        MessageDigest digest = MessageDigest.getInstance("SHA-1");
        String[] prints = new String[signatures.length];
        for (int i = 0; i < signatures.length; i++) {
            // Bytes that do not parse as a certificate throw CertificateException out of
            // getCertificates, so no partial array is returned.
            X509Certificate certificate = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(signatures[i].toByteArray()));
            // The hash covers the certificate's encoded bytes, so two identical certificates
            // always give the same fingerprint.
            prints[i] = HexUtils.toHexString(digest.digest(certificate.getEncoded()));
        }
        return prints;
    }
}
