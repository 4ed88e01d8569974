/*
 * A foreign key: its actions, plus parallel local and referenced column lists.
 */
package tableinfo;

import java.util.List;

public record ForeignKey(String referenceTable, String onDelete, String onUpdate, List<String> columnNames, List<String> referenceColumnNames) {
}
