// Stand-in for androidx.sqlite's SupportSQLiteStatement (Google's Maven only): a compiled SQLite
// statement, here the framework's own.
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SupportSQLiteStatement {
    final SQLiteStatement statement;

    SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }
}
