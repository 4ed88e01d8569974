/*
 * Holds a Database together with an int kind, both fixed at construction.
 */
package adapters;

import sqlite.Database;

public class InsertionAdapter {
    public final Database database;
    public final int kind;

    public InsertionAdapter(Database database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
