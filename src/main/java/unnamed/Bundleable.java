package unnamed;

import android.os.Bundle;

public interface Bundleable {

  /**
   * Implementations rebuild an instance of T from its Bundle form.
   */
  interface Creator<T extends Bundleable> {
    /** Restores a {@code Bundleable} instance from a {@link Bundle}. */
    T fromBundle(Bundle bundle);
  }
}
