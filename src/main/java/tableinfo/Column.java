package tableinfo;

import java.util.Objects;

/**
 * `createdFrom` tells where the column was described and takes no part in equality.
 */
public record Column(int primaryKeyPosition, int createdFrom, String name, String type, String defaultValue, boolean notNull) {
    /**
     * name must be non-null. type and defaultValue may be null and are compared null-safely.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Column column && primaryKeyPosition == column.primaryKeyPosition && notNull == column.notNull && name.equals(column.name)
            && Objects.equals(type, column.type) && Objects.equals(defaultValue, column.defaultValue);
    }

    /**
     * Hashes exactly the fields equals compares, so equal columns always hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(primaryKeyPosition, name, type, defaultValue, notNull);
    }
}
