/*
 * Receives either one success result or an error code, message and details.
 */
package unnamed;

public interface ResultCallback2 {
    void success(Object result);
    void error(String errorCode, String errorMessage, Object errorDetails);
}
