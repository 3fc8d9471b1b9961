/*
 * Builds the server endpoint URLs by appending fixed paths to one base URL, which is read from a
 * system property.
 */
package unnamed;

public class ServerUrls {

    /**
     * The system property dsb.server.url sets the server (runs and tests point it at 127.0.0.1).
     * Every getter appends a path with no leading slash, so this value must keep its trailing
     * slash.
     */
    private static String baseUrl = System.getProperty("dsb.server.url", "https://dsbm.vendor.example/");

    /**
     * Re-reads the property, so a change made after the class has loaded takes effect only after
     * this call.
     */
    public static void resetBaseUrl() {
        baseUrl = System.getProperty("dsb.server.url", "https://dsbm.vendor.example/");
    }

    public static String getBlacklistUrl() {
        return getBaseUrl() + "dsbserver/rest/v1/blacklist";
    }

    private static String getBaseUrl() {
        return baseUrl;
    }

    public static String getRiskRulesUrl() {
        // The path contains a %s placeholder, so callers must fill it with String.format before
        // use; getCaPinsUrl works the same way.
        return getBaseUrl() + "dsbserver/rest/v3/mob/risk/%s/Android/rules";
    }

    public static String getUpdateUrl() {
        return getBaseUrl() + "dsbserver/update";
    }

    public static String getCertificatesUpdateUrl() {
        return getBaseUrl() + "dsbserver/rest/v3/mob/updateCertificates";
    }

    public static String getUpdateFallbackUrl() {
        return getBaseUrl() + "dsbserver/update";
    }

    public static String getEventReportUrl() {
        return getBaseUrl() + "mobile/v1/event/report";
    }

    /**
     * Returns the same field as the private getBaseUrl, making it available to callers outside the
     * class.
     */
    public static String getRawBaseUrl() {
        return baseUrl;
    }

    public static String getLicenseUrl() {
        // Unlike the other paths, this one ends with a slash.
        return getBaseUrl() + "dsbserver/rest/v1/sdkconfiguration/license/";
    }

    public static String getCaPinsUrl() {
        return getBaseUrl() + "dsbserver/rest/v3/mob/cert/ca/%s/pins";
    }

    public static String getDeviceIdUrl() {
        return getBaseUrl() + "dsbserver/rest/v1/sdkconfiguration/deviceid";
    }

    public static String getV3EventReportUrl() {
        return getBaseUrl() + "dsbserver/v3/event/report";
    }
}
