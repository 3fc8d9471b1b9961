/*
 * Static collection item carrying an application name and package name. It is serialized as a
 * two-element array and wrapped under the ApplicationName static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import org.json.JSONArray;

public final class ApplicationNameModel extends StaticCollectionItem {
   private final String applicationName;
   private final String packageName;

   public final String getApplicationName() {
      return this.applicationName;
   }

   public final String getPackageName() {
      return this.packageName;
   }

   @Override
   public JSONArray toJSONArray() {
      JSONArray arr = new JSONArray();
      // Each value first passes through the inherited clearNull before it is put, keeping the two
      // positions in the same order: name, then package.
      arr.put(this.clearNull(this.applicationName));
      arr.put(this.clearNull(this.packageName));
      // buildStatic wraps the array under the static field name that CollectorID.ApplicationName
      // supplies.
      return this.buildStatic(CollectorID.ApplicationName.getStaticFieldName(), arr);
   }

   public ApplicationNameModel(String applicationName, String packageName) {
      super();
      this.applicationName = applicationName;
      this.packageName = packageName;
   }
}
