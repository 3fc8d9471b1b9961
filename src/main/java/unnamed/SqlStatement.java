/*
 * Pairs an SQL string with its bind arguments and applies them to an SQLiteProgram. Arguments are
 * stored as given. A List argument becomes a byte[] blob only when bind or getBindArray reads it.
 * Equality and hashing use the SQL text and the stored arguments, not the converted forms.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SqlStatement {

  private final String sql;
  private final List<Object> bindArgs;

  /**
   * Create a new SQL statement using {@code sql} as a query and {@code bindArgs} as bound
   * arguments.
   *
   * @param sql query
   * @param bindArgs list of bind arguments
   */
  public SqlStatement(String sql, List<Object> bindArgs) {
    this.sql = sql;
    // A null list becomes an empty one, so bindArgs is never null after construction.
    this.bindArgs = bindArgs == null ? new ArrayList<>() : bindArgs;
  }

  /**
   * Returns a new array holding the normalized arguments in order; an empty list gives an empty
   * array.
   */
  @SuppressWarnings("unchecked")
  private Object[] toBindArray(List<Object> bindArgs) {
    List<Object> args = new ArrayList<>();
    if (bindArgs != null) {
      for (Object bindArg : bindArgs) {
        Object sanitized = normalizeBindValue(bindArg);
        args.add(sanitized);
      }
    }
    return args.toArray(new Object[0]);
  }

  /**
   * Each List element is unboxed as an Integer and narrowed to a byte, keeping its low 8 bits, so
   * [1, 255, 256] becomes {1, -1, 0}. A null element throws NullPointerException, and a
   * non-Integer element throws ClassCastException.
   */
  private static Object normalizeBindValue(Object bindArg) {
    Object sanitized = bindArg;
    if (sanitized != null) {
      if (sanitized instanceof List) {
        List<Integer> list = (List<Integer>) sanitized;
        byte[] byteArray = new byte[list.size()];
        for (int i = 0; i < list.size(); i++) {
          byteArray[i] = (byte) ((int) list.get(i));
        }
        sanitized = byteArray;
      }
    }
    return sanitized;
  }

  /**
   * Binds the arguments of the statement to a {@code Statement}.
   *
   * @param statement statement
   */
  public void bind(SQLiteProgram statement) {
    if (bindArgs != null) {
      for (int i = 0, size = bindArgs.size(); i < size; i++) {
        Object bindArg = normalizeBindValue(bindArgs.get(i));
        // SQLite bind positions start at 1, so argument i is bound at position i + 1.
        int index = i + 1;
        if (bindArg == null) {
          statement.bindNull(index);
        } else if (bindArg instanceof byte[]) {
          statement.bindBlob(index, (byte[]) bindArg);
        } else if (bindArg instanceof Double) {
          statement.bindDouble(index, (Double) bindArg);
        } else if (bindArg instanceof Integer) {
          // Integers widen to long, and Booleans below are stored as 1 or 0; a Float or any other
          // unlisted type reaches the exception.
          statement.bindLong(index, (Integer) bindArg);
        } else if (bindArg instanceof Long) {
          statement.bindLong(index, (Long) bindArg);
        } else if (bindArg instanceof String) {
          statement.bindString(index, (String) bindArg);
        } else if (bindArg instanceof Boolean) {
          boolean b = (boolean) bindArg;
          statement.bindLong(index, b ? 1 : 0);
        } else {
          // The index in this message is the zero-based list position, one less than the bind
          // position.
          throw new IllegalArgumentException("Could not bind " + bindArg + " from index " + i +
                                             ": Supported types are null, byte[], double, long, boolean and String");
        }
      }
    }
  }

  @Override
  public int hashCode() {
    // Hashing only the SQL keeps the hashes of equal statements equal, because equals requires
    // matching SQL.
    return sql != null ? sql.hashCode() : 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof SqlStatement) {
      SqlStatement statement = ((SqlStatement) obj);
      if (sql != null) {
        if (!sql.equals(statement.sql)) {
          return false;
        }
      } else if (statement.sql != null) {
        return false;
      }

      // compare arguments
      if (bindArgs.size() != statement.bindArgs.size()) {
        return false;
      }
      for (int i = 0; i < bindArgs.size(); i++) {
        boolean equal;
        // Byte arrays compare by content and everything else by equals, so a List and a byte[]
        // holding the same values are not equal.
        if (bindArgs.get(i) instanceof byte[] && statement.bindArgs.get(i) instanceof byte[]) {
          equal = Arrays.equals((byte[]) bindArgs.get(i), (byte[]) statement.bindArgs.get(i));
        } else {
          equal = Objects.equals(bindArgs.get(i), statement.bindArgs.get(i));
        }
        if (!equal) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  public List<Object> getBindArgs() {
    return bindArgs;
  }

  public String getSql() {
    return sql;
  }

  public Object[] getBindArray() {
    return toBindArray(bindArgs);
  }

  @Override
  public String toString() {
    return sql + ((bindArgs == null || bindArgs.isEmpty()) ? "" : " " + bindArgs);
  }

}
