/*
 * Holds an HTTP response's status code, message, body and headers in public final fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public class HttpResult {
  public final int statusCode;
  public final String message;
  public final String body;
  public final Map<String, List<String>> headers;

  public HttpResult(int statusCode, String message, String body,
      Map<String, List<String>> headers) {
    this.statusCode = statusCode;
    this.message = message;
    this.body = body;
    this.headers = headers;
  }

  public boolean isSuccessful() {
    // Any 2xx code counts as success: 200 and 299 pass, while 199 and 300 do not.
    return this.statusCode >= 200 && this.statusCode <= 299;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    HttpResult other = (HttpResult) o;

    // Equality covers status code, message and body, with null equal only to null; headers are not
    // compared.
    if (statusCode != other.statusCode) return false;
    if (message != null ? !message.equals(other.message) : other.message != null) return false;
    return body != null ? body.equals(other.body) : other.body == null;
  }
}
