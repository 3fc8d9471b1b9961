/*
 * Keeps one version string per list in the dsbListVersions table. Every public operation hands a
 * DatabaseReader callback to executeQuery or executeTransaction, inherited from BaseDatabase, and
 * the callback receives the SQLiteDatabase to work on. getVersion reads the row for the list id
 * given at construction. saveVersion updates or inserts the row for a list passed in, and
 * deleteList removes a list's rows. deleteInvalidRecords drops rows whose version fails a format
 * check, together with every row of the table that row names. Errors raised inside each callback's
 * try block are logged through Logger and become an empty string or false.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DsbListVersionStore extends BaseDatabase {


    /**
     * List id fixed at construction. Within this class only getVersion, via getListId, reads it;
     * saveVersion and deleteList each take their own listId argument, which shadows this field.
     */
    private String listId;
    /**
     * Handed to every Logger.log call in this class as its first argument; it is just this
     * instance.
     */
    private Object owner = this;


    public DsbListVersionStore(Context context, String listId) {
        super(context);
        this.listId = listId;
    }

    /**
     * Selects the version column of rows whose list column equals the given value. Despite its
     * name, the parameter holds a list id, and it is bound through the ? placeholder rather than
     * joined into the SQL text.
     */
    private Cursor queryVersions(SQLiteDatabase db, String selectionArgs) {
        String[] projection = {"version"};
        String selection = "list=? ";
        return db.query("dsbListVersions", projection, selection, new String[]{selectionArgs}, null, null, null);
    }

    /**
     * Empties the table whose name arrives in listId: the where clause 1 is true for every row, so
     * all rows go, and the count removed is returned. An unknown table name makes SQLite throw,
     * which the caller's catch handles.
     */
    private int deleteTable(SQLiteDatabase db, String listId) {
        String selection = "1";
        return db.delete(listId, selection, null);
    }

    /**
     * Removes the row whose _id equals id from the table named by listId and returns how many rows
     * went; deleteInvalidRecords passes dsbListVersions.
     */
    private int deleteRecord(SQLiteDatabase db, String listId, String id) {
        String whereClause = "_id" + " = ? ";
        return db.delete(listId, whereClause, new String[]{id});
    }

    private Cursor queryAllVersions(SQLiteDatabase db) {

        return db.query("dsbListVersions", null, null, null, null, null, null, null);
    }

    /**
     * Returns the stored version for this store's list id, or an empty string when no row matches
     * or the read throws; executeQuery's result is cast to String.
     */
    public String getVersion() {

        return (String) executeQuery(new DatabaseReader() {
            @Override
            public String readFromDatabase(SQLiteDatabase db) {
                String listversion = "";
                Cursor cursor = queryVersions(db, getListId());
                try {

                    // Only the first matching row is read. saveVersion updates every row for a
                    // list at once, so after a save they all hold the same version.
                    if (cursor.moveToFirst()) {
                        listversion = cursor.getString(cursor.getColumnIndex("version"));
                        Logger.getInstance().log(owner, "DSB", "DATA_BASE", CallerInspector.getCallerMethodName(2), "Get version list Prhishing" + listversion, true);
                    }

                } catch (Exception e) {
                    Logger.getInstance().log(owner, "DSB", "DATA_BASE", CallerInspector.getCallerMethodName(2), "DSB SDK Database Error - " + e.getMessage(), true);

                } finally {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }
                return listversion;
            }
        });

    }

    public String getListId() {
        return listId;
    }

    /**
     * Deletes every dsbListVersions row whose list column equals the argument. Returns true
     * whenever delete does not throw, even if nothing matched, because the deleted-row count is
     * ignored.
     */
    public boolean deleteList(final String listId) {

        return executeTransaction(new DatabaseReader() {
            @Override
            public Boolean readFromDatabase(SQLiteDatabase db) {
                boolean result = false;
                String selection = "list=? ";
                try {
                    db.delete("dsbListVersions", selection, new String[]{listId});
                    // Marks the open transaction successful so the delete is kept; if delete
                    // throws, this is skipped and result stays false.
                    db.setTransactionSuccessful();
                    result = true;
                    Logger.getInstance().log(owner, "DSB", "DATA_BASE", CallerInspector.getCallerMethodName(2), "Delete list: ", true);
                } catch (Exception e) {
                    Logger.getInstance().log(owner, "DSB", "DATA_BASE", CallerInspector.getCallerMethodName(2), "DSB SDK Database Error - " + e.getMessage(), true);

                }
                return result;
            }
        });
    }

    /**
     * Stores version for the given listId. Rows already held for that list are updated; otherwise
     * one row is inserted. Returns true when the update changed at least one row or the insert
     * returned a positive row id.
     */
    public boolean saveVersion(final String version,
                               final String listId) {
        return executeTransaction(new DatabaseReader() {
            @Override
            public Boolean readFromDatabase(SQLiteDatabase db) {
                boolean result = false;
                long rowId;
                Cursor cursor = queryVersions(db, listId);
                try {
                    ContentValues values = new ContentValues();
                    values.put("version", version);
                    values.put("list", listId);

                    // An existing row for this list is rewritten, matched by its list
                    // column. Otherwise a new row is inserted.
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        String selections = "list=? ";
                        // update returns the number of rows changed, not a row id. With three rows
                        // for the list it returns 3, which still passes the rowId > 0 test below.
                        rowId = db.update("dsbListVersions", values, selections, new String[]{listId});
                    } else {
                        // insertOrThrow raises on a constraint failure instead of returning -1, so
                        // the catch runs and the transaction is not marked successful.
                        rowId = db.insertOrThrow("dsbListVersions", null, values);
                    }
                    db.setTransactionSuccessful();
                    if (rowId > 0) {
                        result = true;
                    }
                } catch (Exception e) {
                    Logger.getInstance().log(owner, "DSB", "DATA_BASE", CallerInspector.getCallerMethodName(2), "DSB SDK Database Error - " + e.getMessage(), true);
                } finally {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }

                return result;
            }
        });

    }

    /**
     * Scans all dsbListVersions rows. For each one whose version fails the pattern, it deletes
     * that row and empties the table named in its list column. Returns true only if the whole scan
     * runs without an exception; any exception skips setTransactionSuccessful.
     */
    public boolean deleteInvalidRecords() {
        return executeTransaction(new DatabaseReader() {
            @Override
            public Boolean readFromDatabase(SQLiteDatabase db) {
                boolean result = false;
                // Needs the whole string to be one or more non-digits, a colon, digits, a colon,
                // then digits: abc:12:3 passes, while 1.2.3 and abc:12 fail and are deleted.
                String pattern = "^\\D{1,}\\:\\d{1,}\\:\\d{1,}$";
                Cursor cursor = queryAllVersions(db);
                try {

                    if (cursor.moveToFirst()) {
                        while (!cursor.isAfterLast()) {
                            String version = cursor.getString(cursor.getColumnIndex("version"));
                            // A null version throws here; the catch logs it, and the method
                            // returns false without marking the transaction successful.
                            if (!version.matches(pattern)) {
                                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                                String tableName = cursor.getString(cursor.getColumnIndex("list"));
                                deleteRecord(db, "dsbListVersions", String.valueOf(id));
                                deleteTable(db, tableName);
                                Logger.getInstance().log(owner, "DSB", "DATA_BASE", CallerInspector.getCallerMethodName(2), "Delete Record from  " + version, true);
                            }
                            cursor.moveToNext();
                        }
                    }
                    db.setTransactionSuccessful();
                    result = true;
                    Logger.getInstance().log(owner, "DSB", "DATA_BASE", CallerInspector.getCallerMethodName(2), "Delete all records ", true);
                } catch (Exception e) {
                    Logger.getInstance().log(owner, "DSB", "DATA_BASE", CallerInspector.getCallerMethodName(2), "DSB SDK Database Error - " + e.getMessage(), true);
                } finally {
                    if (!cursor.isClosed()) {
                        cursor.close();
                    }
                }

                return result;
            }
        });
    }
}
