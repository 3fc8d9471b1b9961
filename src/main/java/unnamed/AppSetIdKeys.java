/*
 * Defines the app_set_id feature with the value 1L and a one-element array that lists it.
 */
package unnamed;

public final class AppSetIdKeys {
  public static final ApiFeature appSetIdKey = new ApiFeature("app_set_id", 1L);
  public static final ApiFeature[] keys = {appSetIdKey};
}
