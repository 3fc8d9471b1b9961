package com.selrelix.didm_auth.face_auth.model;

/**
 * Represent the responses for the response code enum.
 *
 */
enum ResponseCode {

    /**
     * Code when the faces match.
     */
    FACE_MATCHED_CODE(1020),

    /**
     * Code when the faces not match.
     */
    FACE_NOT_MATCHED_CODE(1010),

    /**
     * Code when the user is blocked.
     */
    USER_BLOCKED_CODE(1022),

    /**
     * Code when the user is blocked by the system.
     */
    USER_BLOCKED_BY_THE_SYSTEM_CODE(1021),

    /**
     * When the method was not matched with any knew case.
     */
    GENERAL_RESPONSE_CODE(0);


    /**
     * The code.
     */
    private final int code;

    /**
     * Default Constructor and assign an int to every constant.
     *
     * @param code the code
     */
    ResponseCode(final int code) {
        this.code = code;
    }

    /**
     * Returns the response code matching the given value, or GENERAL_RESPONSE_CODE if none matches.
     *
     * @param codeResponse the code response
     * @return the matching response code
     */
    public static ResponseCode retrieveByCode(final int codeResponse) {
        // Linear scan, where the first equal code wins, so codes must stay unique. For example,
        // 1020 gives FACE_MATCHED_CODE, while 99 or any unknown value gives GENERAL_RESPONSE_CODE.
        for (final ResponseCode responseCode : values()) {
            if (responseCode.getCode() == codeResponse) {
                return responseCode;
            }
        }
        return GENERAL_RESPONSE_CODE;
    }

    /**
     * Getter for code
     *
     * @return an integer with the corresponding code.
     */
    public int getCode() {
        return code;
    }
}
