package tableinfo;

import android.database.Cursor;

import database.SqlQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sqlite.Database;

/**
 * A table's shape as SQLite reports it.
 */
public record TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
    public static TableInfo read(Database database, String table) {
        Map<String, Column> columns = new HashMap<>();
        for (List<String> row : rows(database, "SELECT name, type, \"notnull\", dflt_value, pk FROM pragma_table_info(?)", table)) {
            // Values arrive as strings, so pk is parsed back to an int, 0 for a column outside the
            // key, and notNull is true for anything but "0". createdFrom is always 2 here.
            columns.put(row.get(0), new Column(Integer.parseInt(row.get(4)), 2, row.get(0), row.get(1), row.get(3), !"0".equals(row.get(2))));
        }
        Map<String, ForeignKey> keys = new HashMap<>();
        for (List<String> row : rows(database, "SELECT id, \"table\", on_delete, on_update, \"from\", \"to\" FROM pragma_foreign_key_list(?) ORDER BY id, seq", table)) {
            // Rows sharing an id make up one multi-column key, and ordering by seq keeps both
            // lists paired. For example, id 0 with rows a→x and b→y gives [a, b] and [x, y].
            ForeignKey key = keys.computeIfAbsent(row.get(0), id -> new ForeignKey(row.get(1), row.get(2), row.get(3), new ArrayList<>(), new ArrayList<>()));
            key.columnNames().add(row.get(4));
            key.referenceColumnNames().add(row.get(5));
        }
        Set<Index> indices = new HashSet<>();
        // Only indices made by CREATE INDEX (origin c); those behind keys and constraints are left out.
        for (List<String> row : rows(database, "SELECT name, \"unique\" FROM pragma_index_list(?) WHERE origin = 'c'", table)) {
            List<String> indexColumns = new ArrayList<>();
            // The index name is bound here, not the table name, and seqno order keeps the index's
            // own column order.
            for (List<String> column : rows(database, "SELECT name FROM pragma_index_info(?) ORDER BY seqno", row.get(0))) {
                indexColumns.add(column.get(0));
            }
            indices.add(new Index(row.get(0), "1".equals(row.get(1)), indexColumns));
        }
        // Keys go into a set only after every row is merged, because their lists are filled in
        // place and their hash changes as they grow.
        return new TableInfo(table, columns, new HashSet<>(keys.values()), indices);
    }

    private static List<List<String>> rows(Database database, String sql, String argument) {
        SqlQuery query = SqlQuery.acquire(sql, 1);
        query.bindString(argument, 1);
        List<List<String>> rows = new ArrayList<>();
        // try-with-resources closes the cursor, and the finally block releases the query, even if
        // iteration throws.
        try (Cursor cursor = database.query(query)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            query.release();
        }
        return rows;
    }
}
