/*
 * Resolves the host application's label from its ApplicationInfo and returns it capped at 32
 * characters.
 */
package com.selrelix.selrelix_sdk.data.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class MobileApplicationInfoImp implements MobileApplicationInfo  {

    public final Context context;

    public MobileApplicationInfoImp(Context context) {
        this.context = context;
    }

    @Override
    public String getApplicationName() {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        String applicationName;
        // A labelRes of 0 means there is no string resource, so the literal nonLocalizedLabel is
        // used, or an empty string if that is null. Otherwise the resource is resolved through the
        // context.
        if (stringId == 0) {
            if (applicationInfo.nonLocalizedLabel != null) {
                applicationName = applicationInfo.nonLocalizedLabel.toString();
            } else {
                applicationName = "";
            }
        } else {
            applicationName = context.getString(stringId);
        }
        return getApplicationNameMaxLenght(applicationName);
    }

    @Override
    public String getApplicationNameMaxLenght(String name) {
        if (name != null) {
            // Example: a 40-character name keeps characters 0 to 31. A null name returns an empty
            // string, so this method never returns null.
            if (name.length() > 32) {
                return name.substring(0, 32);
            } else {
                return name;
            }
        }
        return "";
    }
}
