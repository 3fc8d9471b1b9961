/*
 * Gathers the URL, the certificate strings seen and the expected hash for one pinning event, then
 * wraps them with the device details common to every event in a PinningState. Setters return the
 * builder so calls chain, and any value not set stays null.
 */
package unnamed;

import android.content.Context;

import java.net.URL;
import java.util.List;

/**
 * Builds a certificate-spoofing event: the URL, the certificates seen and the expected hash.
 */
public class CertificatePinningBuilder {
    private final Context context;
    private String url;
    private List<String> certificates;
    private String expectedHash;

    public CertificatePinningBuilder(Context context) {
        this.context = context;
    }

    /**
     * String.valueOf turns a null URL into the text "null" instead of leaving the field null.
     */
    public CertificatePinningBuilder setUrl(URL url) {
        this.url = String.valueOf(url);
        return this;
    }

    public CertificatePinningBuilder setCertificates(List<String> certificates) {
        this.certificates = certificates;
        return this;
    }

    public CertificatePinningBuilder setExpectedHash(String expectedHash) {
        this.expectedHash = expectedHash;
        return this;
    }

    /**
     * Each build collects the common device details afresh, and the certificate list goes on as
     * given, not copied.
     */
    public BaseState build() {
        return new PinningState(new CommonInfoCollector(context).collect(), url, certificates, expectedHash);
    }

    static class PinningState extends BaseState {
        private final String url;
        private final List<String> certificates;
        private final String expectedHash;

        PinningState(BaseState state, String url, List<String> certificates, String expectedHash) {
            super(state);
            this.url = url;
            this.certificates = certificates;
            this.expectedHash = expectedHash;
        }
    }
}
