/*
 * Keeps the Application behind a WeakReference and offers two reads: get throws
 * InvalidOperationException when none is available, while tryGet returns null. getTargetSdk reads
 * the app's target SDK level through that same reference.
 */
package com.meltatec.client.android.sdk.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.meltatec.client.android.sdk.core.exceptions.InvalidOperationException;

import java.lang.ref.WeakReference;

import unnamed.Checks;

public final class ApplicationCache {

    private WeakReference<Application> application;

    public final Application get() {
        Application application;
        WeakReference<Application> ref = this.application;
        if(ref != null) {
            application = ref.get();
        } else {
            application = null;
        }
        // Covers both a cache that was never set and an Application that was collected, so get
        // never hands a null to its caller.
        if (application == null) {
            throw new InvalidOperationException("Application is unavailable");
        } else {
            return application;
        }
    }

    public final int getTargetSdk() throws PackageManager.NameNotFoundException {
        int targetSdk;
        WeakReference<Application> ref = this.application;
        if (ref != null) {
            Application application = ref.get();
            if (application != null) {
                PackageManager pManager = application.getPackageManager();
                ApplicationInfo applicationInfo;
                    // Flags 0 asks the PackageManager for no extra data. A NameNotFoundException
                    // from this lookup propagates to the caller as declared.
                    applicationInfo = pManager.getApplicationInfo(application.getPackageName(), 0);
                targetSdk = applicationInfo.targetSdkVersion;
                return targetSdk;
            }
        }
        // 0 signals that no Application is held. Unlike get, this method does not throw in that
        // case.
        return 0;
    }

    public final void set(Application application) {
        Checks.checkNotNullParameter(application, "application");
        this.application = new WeakReference<>(application);
    }

    public final Application tryGet() {
        WeakReference<Application> ref = this.application;
        return ref != null ? ref.get() : null;
    }

}
