package com.selrelix.didm_auth.face_auth.model;

import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.didm_auth.common.transaction.TransactionInfo;

/**
 * To help create from the response of the service the correct object pre parsed.
 *
 */
public class FaceMatchingResponseFactory {

    /**
     * Searched for as plain text in the serialized JSON to choose the user-block subtype.
     */
    private static final String AUTHENTICATION_INFO = "authenticationInfo";

    /**
     * Private constructor.
     */
    private FaceMatchingResponseFactory() {

    }

    /**
     * To build the correct response from the service response
     *
     * @param faceGenericResponse   the service response
     * @param transactionInfo   a data from the transaction
     * @return the build transaction response
     */
    public static FaceMatchingResponse buildFaceMatchingResponse(
            FaceGenericResponse faceGenericResponse, TransactionInfo transactionInfo) {
        FaceMatchingResponse faceMatchingResponse;
        // The generic response is serialized back to JSON so it can be parsed a second time into
        // the subtype chosen by its code.
        String servicesResponse = GsonUtil.toJson(faceGenericResponse);
        // responseCodeType must be numeric text; a value such as "1020" parses, anything else
        // makes Integer.parseInt throw.
        switch (parseResponseCode(faceGenericResponse.getResponse())) {
            case FACE_MATCHED_CODE:
                faceMatchingResponse = GsonUtil.fromJson(servicesResponse, FaceMatchedResponse.class);
                break;
            case FACE_NOT_MATCHED_CODE:
                faceMatchingResponse = GsonUtil.fromJson(servicesResponse, FaceNotMatchedResponse.class);
                break;

            // Both blocked codes, 1021 and 1022, share one path. The subtype then depends only on
            // whether authenticationInfo appears in the JSON.
            case USER_BLOCKED_BY_THE_SYSTEM_CODE:
            case USER_BLOCKED_CODE:
                faceMatchingResponse = parseUserBlockResponse(servicesResponse);
                break;

            case GENERAL_RESPONSE_CODE:
            default:
                faceMatchingResponse = GsonUtil.fromJson(servicesResponse, GeneralFaceResponse.class);
                break;
        }
        // Set after parsing because the JSON does not carry it.
        faceMatchingResponse.setTransactionInfo(transactionInfo);
        return faceMatchingResponse;
    }

    /**
     * This is the create when the responseCode type is 99
     *
     * @param transactionInfo   a data from the transaction
     * @return the build transaction response
     */
    public static FaceMatchingResponse buildFaceMatchingResponse99(TransactionInfo transactionInfo) {
        // Built locally with no server body. "99" is not a ResponseCode constant, so parsing it
        // would map to GENERAL_RESPONSE_CODE.
        String responseCode = "99";
        String description = "For any other case, or error on the server. A serious error occurred " +
                "on the server or a communication problem occurred between the application and the server.";
        FaceResponse response = new FaceResponse()
                .setResponseCodeType(responseCode)
                .setResponseCodeTypeDescription(description);
        GeneralFaceResponse faceMatchingResponse = new GeneralFaceResponse();
        faceMatchingResponse.setTransactionInfo(transactionInfo);
        faceMatchingResponse.setResponse(response);
        return faceMatchingResponse;
    }

    /**
     * To build the correct Response purely generic, mandatory the error string has a body with a response object.
     *
     * @param errorResponse   the service response
     * @param transactionInfo   a data from the transaction
     * @return the build transaction response
     */
    public static FaceMatchingResponse buildGeneralFaceMatchingResponse(
            String errorResponse, TransactionInfo transactionInfo) {
        // The error body is parsed straight into GeneralFaceResponse, with no code dispatch.
        FaceMatchingResponse faceMatchingResponse = GsonUtil.fromJson(errorResponse, GeneralFaceResponse.class);
        faceMatchingResponse.setTransactionInfo(transactionInfo);
        return faceMatchingResponse;
    }

    /**
     * Get the code from the facelivenessação response.
     *
     * @param response the response
     * @return the response code
     */
    private static ResponseCode parseResponseCode(FaceResponseWithGlobalLock2 response) {
        return ResponseCode.retrieveByCode(Integer.parseInt(response.getResponseCodeType()));
    }

    /**
     * To retrieve the correct object of user block response.
     *
     * @param servicesResponse  the services response
     * @return  retrieved object depending on the object present in the response
     */
    private static UserBlockResponse parseUserBlockResponse(final String servicesResponse) {
        // The check is a substring match on the whole JSON text. The key appearing anywhere
        // selects UserHasBeenBlockedResponse.
        Class<? extends UserBlockResponse> transactionResponse =
                (servicesResponse.contains(AUTHENTICATION_INFO))
                ? UserHasBeenBlockedResponse.class
                : UserBlockResponse.class;
        return GsonUtil.fromJson(servicesResponse, transactionResponse);
    }
}
