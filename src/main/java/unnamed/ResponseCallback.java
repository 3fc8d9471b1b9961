package unnamed;

import java.io.IOException;

/** Callback of an HTTP call: its {@link Response}, or the I/O failure that ended it. */
public interface ResponseCallback {
    void onResponse(Call call, Response response) throws IOException;

    void onFailure(Call call, IOException e);
}
