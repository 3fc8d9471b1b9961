/*
 * Static one-line delegates to Okio. a and b add buffering to a sink or source, and c tests for
 * the Android getsockname assertion error. d and f open a socket's sink and source, and e wraps an
 * InputStream.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public final class OkioJvm {
  public static final BufferedSink a(Sink sink) {
    return Okio.buffer(sink);
  }

  public static final BufferedSource b(Source source) {
    return Okio.buffer(source);
  }

  public static final boolean c(AssertionError assertionError) {
    return Okio.isAndroidGetsocknameError(assertionError);
  }

  public static final Sink d(Socket socket) throws IOException {
    return Okio.sink(socket);
  }

  public static final Source e(InputStream inputStream) {
    return Okio.source(inputStream);
  }

  public static final Source f(Socket socket) throws IOException {
    return Okio.source(socket);
  }
}
