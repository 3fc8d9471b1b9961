package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Reads a value from a database.
 */
public interface DatabaseReader<T> {
    T readFromDatabase(SQLiteDatabase eventDatabase);
}
