/*
 * Returns a new, unconfigured SQLiteQueryBuilder on each call.
 */
package unnamed;

import android.database.sqlite.SQLiteQueryBuilder;

public class QueryBuilderFactory {
  public static SQLiteQueryBuilder newQueryBuilder(){
    return new SQLiteQueryBuilder();
  }
}
