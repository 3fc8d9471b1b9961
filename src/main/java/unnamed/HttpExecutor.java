package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends a prepared connection's request (the body, if any) off the caller's thread and waits for
 * the response: status code and body (the error body for codes of 400 and up). A failed exchange
 * comes back as an ExecutionException.
 */
public class HttpExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "HttpExecutor");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs a prepared request task off the caller's thread and waits for its response. */
    public HttpResponse executeTask(java.util.concurrent.Callable<HttpResponse> task)
            throws ExecutionException, InterruptedException {
        return EXECUTOR.submit(task).get();
    }

    public HttpResponse execute(final HttpURLConnection connection, final String body)
            throws ExecutionException, InterruptedException {
        return EXECUTOR.submit(() -> exchange(connection, body)).get();
    }

    private static HttpResponse exchange(HttpURLConnection connection, String body) throws IOException {
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = CallTrace.getOutputStream(connection)) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        HttpResponse response = new HttpResponse();
        int code = CallTrace.getResponseCode(connection);
        response.setCode(code);
        InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream()
                : CallTrace.getInputStream(connection);
        response.setBody(in == null ? new byte[0] : StreamUtils.readBytes(in));
        return response;
    }
}
