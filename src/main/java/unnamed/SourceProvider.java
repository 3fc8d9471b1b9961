/*
 * Supplies a new StreamInput over a freshly opened stream on every request.
 */
package unnamed;

import java.io.IOException;

public class SourceProvider implements InputProvider {
    private StreamOpener source;

    SourceProvider(StreamOpener source) {
        this.source = source;
    }

    @Override
    public Input getInput() throws IOException {
        return new StreamInput(this.source.open());
    }

    @Override
    public Input getInputUnchecked() {
        try {
            return getInput();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
