/*
 * Stores SQL text and a fixed number of string slots, and copies them into an SQLiteProgram when
 * Database.query compiles it. Unset slots, and every slot after release, bind NULL.
 */
package database;

import android.database.sqlite.SQLiteProgram;

import java.util.Arrays;

/**
 * A query with its arguments; the indexes start at 1, as in SQLite, and a null binds NULL.
 */
public class SqlQuery {
    public final String sql;
    private final String[] args;

    private SqlQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    public static SqlQuery acquire(String sql, int argCount) {
        return new SqlQuery(sql, argCount);
    }

    public void bindNull(int index) {
        // The index must run from 1 to argCount; 0 or argCount + 1 throws
        // ArrayIndexOutOfBoundsException.
        args[index - 1] = null;
    }

    /**
     * The value comes before the index, the reverse of SQLiteProgram.bindString.
     */
    public void bindString(String value, int index) {
        args[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }

    public void release() {
        Arrays.fill(args, null);
    }
}
