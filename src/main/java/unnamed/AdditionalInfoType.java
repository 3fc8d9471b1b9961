/*
 * Lists four kinds of additional information; getValue returns a string that matches the
 * constant's own name.
 */
package unnamed;

public enum AdditionalInfoType {

    DID_SDK_CONTAINER("DID_SDK_CONTAINER"),
    ADDITIONAL_INFO_QR("ADDITIONAL_INFO_QR"),
    ADDITIONAL_INFO_PUSH("ADDITIONAL_INFO_PUSH"),
    ADDITIONAL_INFO_FACE("ADDITIONAL_INFO_FACE");

    private final String value;

    AdditionalInfoType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
