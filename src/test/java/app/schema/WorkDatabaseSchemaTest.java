/*
 * Tests that the tables made by createTables pass validateSchema with a null message, and still
 * pass after createTables runs a second time on the same database. Tests that dropping one index
 * makes validation fail. The failure message must start with the table name and show both the
 * expected and the found TableInfo.
 */
package app.schema;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sqlite.Database;

import validation.ValidationResult;

@RunWith(RobolectricTestRunner.class)
public class WorkDatabaseSchemaTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own in-memory
     * SQLite database.
     */
    private final Database database = new Database(SQLiteDatabase.create(null));

    @After
    public void close() {
        database.database.close();
    }

    @Test
    public void createdTablesAreValidAndCreatingAgainKeepsThem() {
        WorkDatabaseSchema.createTables(database);
        ValidationResult result = WorkDatabaseSchema.validateSchema(database);
        assertTrue(result.message(), result.isValid());
        assertNull(result.message());
        // The second createTables runs against tables that already exist, and validation must
        // still pass afterwards.
        WorkDatabaseSchema.createTables(database);
        assertTrue(WorkDatabaseSchema.validateSchema(database).isValid());
    }

    @Test
    public void aTableThatDiffersIsNamedWithBothShapes() {
        WorkDatabaseSchema.createTables(database);
        // Dropping only the index leaves the columns alone, so the index list is the one
        // difference the message has to show.
        database.execSQL("DROP INDEX index_WorkTag_work_spec_id");
        ValidationResult result = WorkDatabaseSchema.validateSchema(database);
        assertFalse(result.isValid());
        String message = result.message();
        assertTrue(message, message.startsWith("WorkTag("));
        assertTrue(message, message.contains("Expected:\nTableInfo[name=WorkTag") && message.contains("Found:\nTableInfo[name=WorkTag"));
        assertTrue(message, message.contains("index_WorkTag_work_spec_id"));
    }
}
