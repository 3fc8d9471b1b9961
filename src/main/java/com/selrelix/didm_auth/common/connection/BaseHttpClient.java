/*
 * Sends a request through HeaderConnectionBuilder and HttpExecutor and turns failures into an
 * HttpResponse instead of throwing. Headers are copied onto the builder, and the built connection
 * and serialized body go to the executor. The connection is disconnected in finally, whatever the
 * outcome. Error codes are parsed from RegistrationServerResponse values, and subclasses reuse
 * buildResponse and logWarning.
 */
package com.selrelix.didm_auth.common.connection;

import com.selrelix.selrelix_sdk.data.utils.LogMessagePriority;
import com.selrelix.selrelix_sdk.data.utils.LogUtils;
import com.selrelix.didm_auth.common.registration.model.RegistrationServerResponse;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import unnamed.CallTrace;
import unnamed.HeaderConnectionBuilder;
import unnamed.HttpExecutor;
import unnamed.HttpResponse;

public class BaseHttpClient implements HttpClient {
    
    @Override
    public HttpResponse sendRequest(String url, String serializedObj, HashMap<String, String> headers) {
        HttpURLConnection connection = null;
        HttpResponse httpResponse;
        try {
            HeaderConnectionBuilder httpConnectionBuilder = new HeaderConnectionBuilder(new URL(url));
            // Null headers are allowed and add nothing.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    httpConnectionBuilder.addHeader(header.getKey(), header.getValue());
                }
            }
            HttpExecutor executor = new HttpExecutor();
            connection = httpConnectionBuilder.build();
            httpResponse = executor.execute(connection, serializedObj);
        } catch (ExecutionException e) {
            // An execution failure starts out as SERVICE_ERROR, and the code is then replaced by
            // the connection's own response code when one can be read.
            httpResponse = buildResponse(Integer.parseInt(RegistrationServerResponse.SERVICE_ERROR.getValue()), e.getMessage());
            logWarning("ExecutionException registerDevice", e.getMessage());
            if (connection != null) {
                try {
                    httpResponse.setCode(CallTrace.getResponseCode(connection));
                } catch (Exception e1) {
                    logWarning("getResponseCode Exception:", e1.getMessage());
                    // If the code cannot be read, the SERVICE_ERROR response is returned as is;
                    // finally still disconnects.
                    return httpResponse;
                }
            }
        } catch (InterruptedException e) {
            httpResponse = buildResponse(Integer.parseInt(RegistrationServerResponse.SERVICE_ERROR.getValue()), e.getMessage());
            logWarning("InterruptedException registerDevice:", e.getMessage());
            // Restores the interrupt flag so code further up the stack can still see the
            // interruption.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            // Any other failure, such as a malformed URL, becomes SDK_ERROR, with the message and
            // cause joined by a space.
            httpResponse = buildResponse(Integer.parseInt(RegistrationServerResponse.SDK_ERROR.getValue()), e.getMessage() + " " + e.getCause());
            logWarning("Exception registerDevice", e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return httpResponse;
    }
    
    /**
     * Sets only the code and message; the body is left unset.
     */
    protected HttpResponse buildResponse(int code, String message) {
        HttpResponse response = new HttpResponse();
        response.setCode(code);
        response.setMessage(message);
        return response;
    }
    
    protected void logWarning(String key, String message) {
        // Uses the runtime class name, so warnings raised in a subclass carry the subclass's name.
        LogUtils.logWarningWithPriority(getClass().getCanonicalName(), key, message, LogMessagePriority.IMPORTANT_AND_NOT_URGENT);
    }
}
