/*
 * Static bridges that take platform media-router objects typed as Object, cast each one to
 * android.media.MediaRouter, RouteInfo or UserRouteInfo, and forward a single call. An argument of
 * the wrong type fails with ClassCastException.
 */
package unnamed;

import android.media.MediaRouter;

final class MediaRouterApi {
  public static Object getDefaultRoute2(Object mediaRouter) {
    return ((MediaRouter) mediaRouter).getDefaultRoute();
  }

  /**
   * selector and flags are passed to MediaRouter.addCallback unchanged, and callback must be a
   * MediaRouter.Callback.
   */
  public static void addCallback2(Object mediaRouter, int selector, Object callback, int flags) {
    ((MediaRouter) mediaRouter).addCallback(selector, (MediaRouter.Callback) callback, flags);
  }

  /**
   * Bridges for route-info objects, cast to MediaRouter.RouteInfo.
   */
  public static final class RouteInfoApi {

    public static CharSequence getDescription2(Object mediaRouteInfo) {
      return ((MediaRouter.RouteInfo) mediaRouteInfo).getDescription();
    }

    public static boolean isConnecting2(Object mediaRouteInfo) {
      return ((MediaRouter.RouteInfo) mediaRouteInfo).isConnecting();
    }
  }

  public static final class UserRouteInfoApi {

    public static void setDescription2(Object userRouteInfo, CharSequence charSequence) {
      ((MediaRouter.UserRouteInfo) userRouteInfo).setDescription(charSequence);
    }
  }
}
