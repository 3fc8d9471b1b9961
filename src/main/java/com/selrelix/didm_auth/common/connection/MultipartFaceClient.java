/*
 * Uploads face data files and a JSON message as one multipart/form-data POST. sendFaceRequest
 * builds the connection from the request's URL and headers and hands a task to HttpExecutor. The
 * task sets POST and writes each file part, then the JSON field, then the closing boundary, before
 * it reads back the status and body. The part writers share the outputStream and writer fields
 * that writeMultipartBody sets, so one instance must run only one upload at a time; errors map to
 * responses as in BaseHttpClient.
 */
package com.selrelix.didm_auth.common.connection;

import com.selrelix.didm_auth.common.registration.model.RegistrationServerResponse;
import com.selrelix.didm_auth.face_auth.model.FaceRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import unnamed.CallTrace;
import unnamed.HeaderConnectionBuilder;
import unnamed.HttpExecutor;
import unnamed.HttpMethod;
import unnamed.HttpResponse;
import unnamed.StreamUtils;

public class MultipartFaceClient extends BaseHttpClient implements FaceRequestClient {
    private static final String CRLF = "\r\n";
    private static final String TWO_DASHES = "--";
    /**
     * Separates the parts; if this text appeared inside a file or the JSON, the server would split
     * the body there.
     */
    private static final String MULTIPART_BOUNDARY = "XF97mO7gxNYVhG_dyRxsa3FPaBEoJ9djWEuC9";
    private static final String CONTENT_DISPOSITION_HEADER = "Content-Disposition";
    private static final String FORM_DATA_TYPE = "form-data";
    private static final String FILENAME_PARAM = "filename";
    private static final String OCTET_STREAM_TYPE = "application/octet-stream";
    private static final String JSON_MESSAGE_NAME = "JSON_MESSAGE";
    private static final String FIELD_NAME_PARAM = "name";
    /**
     * Raw stream that receives file bytes; the writer field wraps this same stream for text.
     */
    private OutputStream outputStream;
    /**
     * Writes part headers and text fields as UTF-8 onto outputStream; it is replaced on every
     * upload.
     */
    private PrintWriter writer;

    private void writeFormField(final String name, final String value) {
        // Writes a text part as a boundary line, a Content-Disposition naming the field, a blank
        // line, then the value and CRLF.
        writer.append(TWO_DASHES).append(MULTIPART_BOUNDARY).append(CRLF);
        writer.append(CONTENT_DISPOSITION_HEADER + ": " + FORM_DATA_TYPE + "; " + FIELD_NAME_PARAM + "=\"" + name + "\"").append(CRLF).append(CRLF);
        writer.append(value).append(CRLF);
        // Flushing here pushes the text through to outputStream before any later raw write.
        writer.flush();
    }

    private HttpResponse executeRequest(HttpURLConnection connection, final FaceRequest faceRequest) throws Exception {
        // Output is enabled before writeMultipartBody obtains the output stream, as
        // HttpURLConnection requires.
        connection.setRequestMethod(HttpMethod.POST.toString());
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        writeMultipartBody(faceRequest, connection);

        HttpResponse httpResponse = new HttpResponse();
        // Reading the response code completes the request, so it must come after the body has been
        // written and closed.
        httpResponse.setCode(CallTrace.getResponseCode(connection));
        final String response = StreamUtils.readString(CallTrace.getInputStream(connection));
        httpResponse.setBody(response);
        // Disconnects here, and sendFaceRequest disconnects again in its finally block.
        connection.disconnect();

        return httpResponse;
    }

    private Callable<HttpResponse> createRequestTask(FaceRequest faceRequest, HttpURLConnection connection) {
        // Wraps the whole exchange as a task so HttpExecutor runs it; the connection and request
        // are captured as given.
        return () -> executeRequest(connection, faceRequest);
    }

    private void writeFilePart(String fieldName, File uploadFile) throws IOException {
        final String fileName = uploadFile.getName();
        writer.append(TWO_DASHES).append(MULTIPART_BOUNDARY).append(CRLF);
        // The part header names the field, carries the file's own name and marks the content as
        // octet-stream; the blank line that follows starts the content.
        writer.append(CONTENT_DISPOSITION_HEADER + ": " + FORM_DATA_TYPE + "; " + FIELD_NAME_PARAM + "=\"" + fieldName + "\"; " + FILENAME_PARAM + "=\"" + fileName + "\"").append(CRLF).append("Content-Type: " + OCTET_STREAM_TYPE).append(CRLF);
        writer.append(CRLF);
        // The header text is flushed before the raw bytes so that it cannot end up buffered behind
        // the file content.
        writer.flush();
        try (FileInputStream inputStream = new FileInputStream(uploadFile)) {
            // Writes only bytesRead bytes each pass, so a short final chunk adds no stray bytes; a
            // 10000-byte file is sent as 4096, 4096 and 1808 bytes.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            // The CRLF ends the part so the next boundary starts on its own line.
            writer.append(CRLF);
            writer.flush();
        }
    }

    private void writeMultipartBody(final FaceRequest faceRequest, final HttpURLConnection connection) throws IOException {
        outputStream = CallTrace.getOutputStream(connection);
        // Autoflush covers only println-style calls and not append, so every write here is
        // followed by an explicit flush.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8), true);
        // Every file part uses the same field name from getFileName; only the filename differs
        // from file to file.
        for (final File file : faceRequest.getFaceData()) {
            // One file part per face data file
            writeFilePart(faceRequest.getFileName(), file);
        }
        // Add JSON message at the end of the multi-part transaction
        writeFormField(JSON_MESSAGE_NAME, faceRequest.getBodyRequest());
        // Closing boundary
        writer.append(TWO_DASHES).append(MULTIPART_BOUNDARY).append(TWO_DASHES).append(CRLF);
        writer.flush();
        // Closing the writer also closes outputStream, which ends the request body.
        writer.close();
    }

    @Override
    public HttpResponse sendFaceRequest(FaceRequest faceRequest) {
        HttpURLConnection connection = null;
        HttpResponse httpResponse;
        try {
            HeaderConnectionBuilder httpConnectionBuilder = new HeaderConnectionBuilder(new URL(faceRequest.getUrl()));
            // Null headers add nothing.
            if (faceRequest.getHeaders() != null) {
                for (Map.Entry<String, String> header : faceRequest.getHeaders().entrySet()) {
                    httpConnectionBuilder.addHeader(header.getKey(), header.getValue());
                }
            }
            HttpExecutor executor = new HttpExecutor();
            connection = httpConnectionBuilder.build();
            // The exchange runs as a task through the executor instead of passing a body to
            // execute.
            httpResponse = executor.executeTask(createRequestTask(faceRequest, connection));
        } catch (ExecutionException e) {
            // Same mapping as in BaseHttpClient: SERVICE_ERROR, replaced by the connection's
            // response code when it can be read.
            httpResponse = buildResponse(Integer.parseInt(RegistrationServerResponse.SERVICE_ERROR.getValue()), e.getMessage());
            logWarning("ExecutionException registerDevice", e.getMessage());
            if (null != connection) {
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
            // Keeps the thread's interrupt status for callers.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            // Other failures become SDK_ERROR, with the message and cause joined.
            httpResponse = buildResponse(Integer.parseInt(RegistrationServerResponse.SDK_ERROR.getValue()), e.getMessage() + " " + e.getCause());
            logWarning("Exception registerDevice", e.getMessage());
        } finally {
            if (null != connection) {
                // Runs even after the task's own disconnect, and on every error path.
                connection.disconnect();
            }
        }
        return httpResponse;
    }
}
