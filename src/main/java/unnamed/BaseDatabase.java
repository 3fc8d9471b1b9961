/*
 * Holds a single SQLiteOpenHelper shared by every subclass instance and runs each reader under the
 * class lock, so queries and transactions from all instances run one at a time.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The DSB SDK's SQLite database. A reader runs on it either as a plain query or inside a
 * transaction, which commits only when the reader marks it successful.
 */
public abstract class BaseDatabase {
    private static final String NAME = "dsb_sdk.db";
    private static final int VERSION = 1;
    /**
     * The helper is created once from the application context by the first instance, and later
     * instances reuse it whatever context they pass.
     */
    private static Helper helper;

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, NAME, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS dsbListVersions (_id INTEGER PRIMARY KEY AUTOINCREMENT, list TEXT, version TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS reports (uniqueId TEXT PRIMARY KEY, execution_id TEXT, dateTime TEXT, data TEXT, reportType TEXT)");
        }

        /**
         * At version 1 no upgrade step is defined.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    protected BaseDatabase(Context context) {
        synchronized (BaseDatabase.class) {
            if (helper == null) {
                helper = new Helper(context.getApplicationContext());
            }
        }
    }

    protected Object executeQuery(DatabaseReader reader) {
        synchronized (BaseDatabase.class) {
            return reader.readFromDatabase(helper.getReadableDatabase());
        }
    }

    protected boolean executeTransaction(DatabaseReader reader) {
        synchronized (BaseDatabase.class) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                Object result = reader.readFromDatabase(db);
                // The result is true only when the reader returns Boolean.TRUE; that does not
                // commit anything, so the reader must call setTransactionSuccessful itself or
                // endTransaction rolls its changes back.
                return Boolean.TRUE.equals(result);
            } finally {
                db.endTransaction();
            }
        }
    }
}
