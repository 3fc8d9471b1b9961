/*
 * Immutable record of one installed application's name, package name, permission names and first
 * install time, as held by InstalledApplicationsRepository.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import java.util.List;

public final class ApplicationMetadata {
   private final String name;
   private final String packageName;
   /**
    * The caller's list is stored and returned as the same reference, so later changes made through
    * either side are visible here.
    */
   private final List<String> permissions;
   private final long firstInstallTime;

   public final long getFirstInstallTime() {
      return this.firstInstallTime;
   }

   public final String getName() {
      return this.name;
   }

   public final String getPackageName() {
      return this.packageName;
   }

   public final List<String> getPermissions() {
      return this.permissions;
   }

   public ApplicationMetadata(String name, String packageName, List<String> permissions, long firstInstallTime) {
      this.name = name;
      this.packageName = packageName;
      this.permissions = permissions;
      this.firstInstallTime = firstInstallTime;
   }
}
