// Stands in for Google Play services' Status (com.google.android.gms.common.api); no caller uses its members.
package com.google.android.gms.common.api;

public class Status {
}
