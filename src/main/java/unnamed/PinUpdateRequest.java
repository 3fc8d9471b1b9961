/*
 * Write-only request body; each setter stores its argument as given.
 */
package unnamed;

import java.util.List;

/**
 * The request for a URL's current pins.
 */
public class PinUpdateRequest {
    private String licenseToken;
    private String url;
    private String appIdentifier;
    private List<String> pins;

    public void setLicenseToken(String licenseToken) {
        this.licenseToken = licenseToken;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public void setPins(List<String> pins) {
        // The caller's list is kept as it is, so changes made to it before sending show in the
        // request.
        this.pins = pins;
    }
}
