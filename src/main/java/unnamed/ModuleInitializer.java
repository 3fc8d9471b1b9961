/*
 * Contract for a component that reports whether it is available and enabled, and that initializes
 * from an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ModuleInitializer {
  boolean isAvailable();

  boolean isEnabled();

  void initialize(Context context);
}
