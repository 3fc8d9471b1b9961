/*
 * Load retry policy that chooses a delay from the exception type and offers a fallback only for
 * certain HTTP response codes. It caps attempts by the constructor value or, when that is -1, by a
 * default that depends on the data type.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;

public class HttpRetryPolicy implements RetryPolicy {
    private final int maxRetries;

    public HttpRetryPolicy() {
        // -1 means no explicit limit was given, so maxAttempts uses its defaults.
        this(-1);
    }

    public HttpRetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    // Fatal errors get no delay (-9223372036854775807L marks it unset); others wait one second per earlier attempt, at most five.
    @Override
    public long getRetryDelayMs(RetryPolicy.LoadErrorInfo errorInfo) {
        IOException exception = errorInfo.exception;
        // For a non-fatal error with errorCount 3 the delay is min(2000, 5000) = 2000 ms; the
        // first failure waits 0 ms and the seventh already hits the 5000 ms cap.
        return !(exception instanceof MalformedDataException) && !(exception instanceof FileNotFoundException) && !(exception instanceof RequestBlockedException) && !(exception instanceof LoadTask.UnexpectedLoadException) && !LoadErrors.isFatal(exception) ? (long)Math.min((errorInfo.errorCount - 1) * 1000, 5000) : -9223372036854775807L;
    }

    @Override
    public RetryPolicy.FallbackSelection getFallbackSelection(RetryPolicy.FallbackOptions options, RetryPolicy.LoadErrorInfo errorInfo) {
        IOException exception = errorInfo.exception;
        // Fallback type 1 is preferred, with 300000 ms (five minutes). Type 2, with 60000 ms, is
        // used only when type 1 is unavailable. Null means no fallback.
        return !this.isRetriableHttpError(exception) ? null : (!options.isFallbackAvailable(1) ? (!options.isFallbackAvailable(2) ? null : new RetryPolicy.FallbackSelection(2, 60000L)) : new RetryPolicy.FallbackSelection(1, 300000L));
    }

    protected boolean isRetriableHttpError(IOException exception) {
        // Only InvalidResponseCodeException with code 403, 404, 410, 416, 500 or 503 qualifies;
        // any other exception returns false.
        return !(exception instanceof InvalidResponseCodeException) ? false : ((InvalidResponseCodeException)exception).responseCode == 403 || ((InvalidResponseCodeException)exception).responseCode == 404 || ((InvalidResponseCodeException)exception).responseCode == 410 || ((InvalidResponseCodeException)exception).responseCode == 416 || ((InvalidResponseCodeException)exception).responseCode == 500 || ((InvalidResponseCodeException)exception).responseCode == 503;
    }

    @Override
    public int maxAttempts(int dataType) {
        byte defaultCount = 3;
        int configured = this.maxRetries;
        int result = defaultCount;
        if (configured == -1) {
            // With no configured limit, data type 7 gets 6 attempts and every other type gets 3; a
            // configured value, even 0, is returned as is.
            if (dataType == 7) {
                result = 6;
            } else {
                result = defaultCount;
            }

            return result;
        } else {
            return configured;
        }
    }
}
