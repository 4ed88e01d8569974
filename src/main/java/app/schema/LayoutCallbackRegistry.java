/*
 * Layout callback records in a copy-on-write list, whose iterators see a snapshot that later
 * changes do not affect.
 */
package app.schema;

import java.util.concurrent.CopyOnWriteArrayList;

public class LayoutCallbackRegistry {
    public final CopyOnWriteArrayList<LayoutCallbackRecord> callbacks = new CopyOnWriteArrayList<>();
}
