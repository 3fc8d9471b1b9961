/*
 * Supplies an okio Source on each open call, which may throw IOException.
 */
package unnamed;

import java.io.IOException;

import okio.Source;

public interface SourceProvider2 {
    Source open() throws IOException;
}
