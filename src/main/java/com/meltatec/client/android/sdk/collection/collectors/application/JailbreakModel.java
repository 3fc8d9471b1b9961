/*
 * Static collection item holding a rooted flag, lists of application names and paths, and a
 * permissions flag. It is serialized as a four-element positional array: the flag, a nested
 * application array, a nested path array, then the permissions flag. The result is wrapped under
 * the Jailbreak static field name.
 */
package com.meltatec.client.android.sdk.collection.collectors.application;

import com.meltatec.client.android.sdk.collection.StaticCollectionItem;
import com.meltatec.client.android.sdk.common.collection.CollectorID;

import java.util.List;

import org.json.JSONArray;

public final class JailbreakModel extends StaticCollectionItem {
   private final boolean isRooted;
   private final List<String> applications;
   private final List<String> paths;
   private final boolean permissions;

   public final List<String> getApplications() {
      return this.applications;
   }

   public final List<String> getPaths() {
      return this.paths;
   }

   @Override
   public JSONArray toJSONArray() {
      JSONArray arr = new JSONArray();
      arr.put(this.isRooted);
      // Each list becomes its own nested JSONArray, keeping the outer array at four slots whatever
      // the list sizes.
      arr.put(new JSONArray(this.applications));
      arr.put(new JSONArray(this.paths));
      arr.put(this.permissions);
      // buildStatic wraps the array under the static field name that CollectorID.Jailbreak
      // supplies.
      return this.buildStatic(CollectorID.Jailbreak.getStaticFieldName(), arr);
   }

   public JailbreakModel(boolean isRooted, List<String> applications, List<String> paths, boolean permissions) {
      super();
      this.isRooted = isRooted;
      this.applications = applications;
      this.paths = paths;
      this.permissions = permissions;
   }
}
