/*
 * Answers whether the app holds a given Android permission, checking against either an explicit
 * Application or the one held in the ApplicationCache.
 */
package com.meltatec.client.android.sdk.core.permissions;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.meltatec.client.android.sdk.core.ApplicationCache;

import unnamed.Checks;

public final class PermissionService {
    private final ApplicationCache applicationCache;

    public PermissionService(ApplicationCache applicationCache) {
        Checks.checkParameterNotNull(applicationCache, "applicationCache");
        this.applicationCache = applicationCache;
    }

    public final boolean hasPermission(String permission) {
        Checks.checkParameterNotNull(permission, "permission");
        Application application = applicationCache.tryGet();
        // With no cached Application the permission is reported as not granted, so callers cannot
        // tell an absent application from a denied permission.
        if (application == null) {
            return false;
        }
        return hasPermission(permission, application);
    }

    public final boolean hasPermission(String permission, Application application) {
        Checks.checkParameterNotNull(permission, "permission");
        Checks.checkParameterNotNull(application, "application");
        // 0 is PackageManager.PERMISSION_GRANTED, so any other result, such as denied, counts as
        // false.
        return ContextCompat.checkSelfPermission(application, permission) == 0;
    }
}
