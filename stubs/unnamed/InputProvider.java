// Stands in for the provider interface SourceProvider implements: gives a new Input each call.
package unnamed;

import java.io.IOException;

public interface InputProvider {
    Input getInput() throws IOException;

    Input getInputUnchecked();
}
