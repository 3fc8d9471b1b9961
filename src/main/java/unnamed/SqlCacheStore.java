/*
 * Stores CacheRecord rows in one SQLite table named at construction, and leaves the column list,
 * the cursor-to-record mapping and one extra key column to subclasses. Each row holds uniqueId,
 * the data as JSON, execution_id, dateTime and the subclass's key pair. Reads go through
 * executeQuery and writes through executeTransaction. Errors are logged, not thrown, so callers
 * see failure only as an empty list or a false result.
 */
package unnamed;

import com.google.gson.Gson;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public abstract class SqlCacheStore extends BaseDatabase {
    private Object logSource = this;
    private String tableName;

    private ContentValues toContentValues(CacheRecord data) {
        ContentValues values = new ContentValues();
        values.put("uniqueId", data.getUniqueId());
        // The JSON is written with the runtime class of getData(), so subclass fields are kept. A
        // null data value throws NullPointerException here, outside the try in insertRecord, so
        // that error is not logged.
        values.put("data", new Gson().toJson(data.getData(), data.getData().getClass()));
        values.put("execution_id", data.getExecutionId());
        values.put("dateTime", data.getDateTime());
        Pair<String, String> keyPair = toKeyValue(data);
        // The pair gives the column name first and then its value. A name equal to one of the four
        // columns above would overwrite that value.
        values.put(keyPair.first, keyPair.second);
        return values;
    }

    public SqlCacheStore(Context context, String tableName) {
        super(context);
        this.tableName = tableName;
    }

    public abstract String[] getColumns();

    public abstract CacheRecord readRecord(Cursor cur);

    public abstract Pair<String, String> toKeyValue(CacheRecord data);

    public List<CacheRecord> getRecords(final int limit) {
        return (List<CacheRecord>) executeQuery(new DatabaseReader<List<CacheRecord>>() {
            @Override
            public List<CacheRecord> readFromDatabase(SQLiteDatabase database) {
                List<CacheRecord> records = new ArrayList<>();
                // A limit of zero or less returns an empty list without querying. Otherwise the
                // limit is passed as SQL LIMIT text, so a limit of 20 yields at most 20 rows.
                if (limit > 0) {
                    Cursor cursor = database.query(tableName, getColumns(), null, null, null, null, null, Integer.toString(limit));
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                records.add(readRecord(cursor));
                            } while (cursor.moveToNext());
                        }
                    } catch (Exception e) {
                        Logger.getInstance().log(logSource, "ACME", "DATA_BASE", CallerInspector.getCallerMethodName(2), "ACME SDK Database Error - " + e.getMessage(), true);
                    } finally {
                        if (!cursor.isClosed()) {
                            cursor.close();
                        }
                    }
                }
                return records;
            }
        });
    }

    public boolean insertRecord(final CacheRecord record) {
        return executeTransaction(new DatabaseReader<Boolean>() {
            @Override
            public Boolean readFromDatabase(SQLiteDatabase database) {
                boolean success = false;
                if (record != null) {
                    ContentValues values = toContentValues(record);
                    try {
                        long rowId = database.insertOrThrow(tableName, null, values);
                        // The transaction is marked successful right after the insert, so an
                        // insert that throws leaves it unmarked and the result false.
                        database.setTransactionSuccessful();
                        // insertOrThrow returns the new row id, so any positive id, such as 1,
                        // counts as success.
                        success = rowId > 0;
                    } catch (Exception e) {
                        Logger.getInstance().log(logSource, "ACME", "DATA_BASE", CallerInspector.getCallerMethodName(2), "ACME SDK Database Error - " + e.getMessage(), true);
                    }
                }
                return success;
            }
        });
    }

    public boolean deleteRecord(final CacheRecord record) {
        return executeTransaction(new DatabaseReader<Boolean>() {
            @Override
            public Boolean readFromDatabase(SQLiteDatabase database) {
                boolean result = true;
                if (record != null) {
                    try {
                        // The delete count is not checked, so a uniqueId that matches no row still
                        // returns true. Only a null record or an exception gives false.
                        database.delete(tableName, "uniqueId=? ", new String[]{record.getUniqueId()});
                        database.setTransactionSuccessful();
                    } catch (Exception e) {
                        result = false;
                        Logger.getInstance().log(logSource, "ACME", "DATA_BASE", CallerInspector.getCallerMethodName(2), "ACME SDK Database Error - " + e.getMessage(), true);
                        return result;
                    }
                    try {
                        Logger.getInstance().log(logSource, "ACME", "DATA_BASE", CallerInspector.getCallerMethodName(2), "Delete Record from " + tableName, true);
                    } catch (Exception e) {
                        Logger.getInstance().log(logSource, "ACME", "DATA_BASE", CallerInspector.getCallerMethodName(2), "ACME SDK Database Error - " + e.getMessage(), true);
                    }
                } else {
                    result = false;
                }
                return result;
            }
        });
    }

    public boolean deleteAll() {
        return executeTransaction(new DatabaseReader<Boolean>() {
            @Override
            public Boolean readFromDatabase(SQLiteDatabase database) {
                boolean result = false;
                try {
                    database.delete(tableName, null, null);
                    database.setTransactionSuccessful();
                    // result is set before logging, so a logging failure is caught below but the
                    // method still returns true.
                    result = true;
                    Logger.getInstance().log(logSource, "ACME", "DATA_BASE", CallerInspector.getCallerMethodName(2), "Delete all records " + tableName, true);
                } catch (Exception e) {
                    Logger.getInstance().log(logSource, "ACME", "DATA_BASE", CallerInspector.getCallerMethodName(2), "ACME SDK Database Error - " + e.getMessage(), true);
                }
                return result;
            }
        });
    }
}
