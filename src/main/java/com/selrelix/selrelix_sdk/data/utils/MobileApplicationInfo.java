/*
 * Contract for reading the host app's display name and capping a name's length.
 */
package com.selrelix.selrelix_sdk.data.utils;

public interface MobileApplicationInfo  {
    String getApplicationName();
    String getApplicationNameMaxLenght(String name);
}
