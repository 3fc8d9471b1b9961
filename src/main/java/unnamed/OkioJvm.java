package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class OkioJvm {
  public static final BufferedSink a(gm3 sink) {
    return cn2.a(sink);
  }

  public static final nm b(dn3 source) {
    return cn2.b(source);
  }

  public static final boolean c(AssertionError assertionError) {
    return bn2.b(assertionError);
  }

  public static final gm3 d(Socket socket) throws IOException {
    return bn2.c(socket);
  }

  public static final dn3 e(InputStream inputStream) {
    return bn2.d(inputStream);
  }

  public static final dn3 f(Socket socket) throws IOException {
    return bn2.e(socket);
  }
}
