/*
 * Sends face requests through a FaceRequestClient after attaching a fixed set of multipart
 * headers, and turns responses into objects by decoding the body as UTF-8 and parsing it as JSON
 * with Gson. isValidateResponse builds on that parsing: for BusinessResponse it requires the
 * response code fields, and for FaceMatchingResponse it parses the body as a BusinessRequest and
 * requires its M field. A null request or a parse failure is logged and yields null, while an
 * SDKException from sending propagates to the caller.
 */
package com.selrelix.didm_auth.face_auth.connection;

import com.selrelix.selrelix_sdk.data.utils.GsonUtil;
import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException;
import com.selrelix.didm_auth.common.connection.FaceRequestClient;
import com.selrelix.didm_auth.face_auth.model.FaceMatchingResponse;
import com.selrelix.didm_auth.face_auth.model.FaceRequest;
import com.selrelix.didm_auth.firebase_service.payload.BusinessRequest;
import com.selrelix.didm_auth.firebase_service.payload.BusinessResponse;
import com.selrelix.didm_auth.utils.EncodingUtils;

import java.util.HashMap;

import unnamed.ErrorMessages;
import unnamed.HttpResponse;
import com.google.gson.JsonParseException;

public class FaceHttpClientImp implements FaceHttpClient {

    /**
     * Boundary named in the Content-Type header; under multipart rules the body parts have to be
     * separated by this same string for the server to split them.
     */
    private static final String BOUNDARY = "XF97mO7gxNYVhG_dyRxsa3FPaBEoJ9djWEuC9";
    private final FaceRequestClient httpClientConnection;

    public FaceHttpClientImp(FaceRequestClient httpClientConnection) {
        this.httpClientConnection = httpClientConnection;
    }

    @Override
    public HttpResponse connectionRequest(FaceRequest faceRequest) throws SDKException {
        HttpResponse httpResponse = null;
        // A null request sends nothing and returns null, so callers have to handle a null
        // response.
        if(faceRequest != null) {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Accept", "application/vnd.detectid.v9");
            headers.put("Content-Type", "multipart/mixed; boundary=" + BOUNDARY);
            headers.put("Connection", "Keep-Alive");
            headers.put("Accept-Encoding", "gzip,deflate");
            faceRequest.setHeaders(headers);
            httpResponse = httpClientConnection.sendFaceRequest(faceRequest);
        } else {
            LogUtils.logWarningWithPriority(getClass().getCanonicalName(),
                    ErrorMessages.TITLE,
                    ErrorMessages.MESSAGE,
                    LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
        }
        return httpResponse;
    }

    @Override
    public <T> T getDataHttpRespose(HttpResponse response, Class<T> responseType) {
        // A null body and a JsonParseException both end in null, so callers cannot tell an empty
        // body from a malformed one.
        if (response.getBody() != null)
            try {
                return GsonUtil.fromJson(
                        EncodingUtils.decodeUtf8(response.getBody()),
                        responseType);
            } catch (JsonParseException e) {
                LogUtils.logWarningWithPriority(
                        getClass().getCanonicalName(),
                        "IOException registerDevice",
                        e.getMessage(),
                        LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
            }
        return null;
    }

    @Override
    public boolean isValidateResponse(HttpResponse response, Object responseType) {
        boolean isValid = false;
        // responseType is compared with Class objects, so callers pass the class itself, such as
        // BusinessResponse.class, not an instance; any other class leaves the result false.
        if (responseType.equals(BusinessResponse.class)){
            BusinessResponse responseBody = getDataHttpRespose(response,
                    BusinessResponse.class);
            isValid = responseBody != null &&
                    responseBody.getResponse() != null &&
                    responseBody.getResponse().getResponseCodeType() != null &&
                    responseBody.getResponse().getResponseCodeTypeDescription() != null;
        }else if (responseType.equals(FaceMatchingResponse.class)){
            // For face matching, the body is parsed as a BusinessRequest and only a non-null M
            // field is required.
            BusinessRequest businessRequest = getDataHttpRespose(response, BusinessRequest.class);
            isValid = businessRequest != null &&
                    businessRequest.getM() != null;
        }
        return isValid;
    }
}
