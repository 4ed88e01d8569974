/*
 * Empty interface passed as the continuation to Collector.emit.
 */
package coroutines;

public interface Continuation {
}
