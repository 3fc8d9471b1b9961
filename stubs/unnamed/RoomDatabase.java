// Stand-in for Room's RoomDatabase (androidx.room, served only from Google's Maven): compiles
// statements on the SQLite database it opens on, off the main thread only.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public class RoomDatabase {
    private final SQLiteDatabase database;

    public RoomDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        assertNotMainThread();
        return new SupportSQLiteStatement(database.compileStatement(sql));
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }
}
