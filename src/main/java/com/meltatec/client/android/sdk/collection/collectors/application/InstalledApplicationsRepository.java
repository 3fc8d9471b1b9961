/*
 * In-memory store for a list of ApplicationMetadata. set swaps in the given list, getAll hands out
 * that same live list, and clear empties whatever list is currently held.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import java.util.ArrayList;
import java.util.List;

public final class InstalledApplicationsRepository {
   private List<ApplicationMetadata> applications = new ArrayList<>();

   public final void clear() {
      this.applications.clear();
   }

   public final List<ApplicationMetadata> getAll() {
      return this.applications;
   }

   /**
    * Replaces the reference instead of copying, so a later clear() also empties the list the
    * caller passed in.
    */
   public final void set(List<ApplicationMetadata> applications) {
      this.applications = applications;
   }
}
