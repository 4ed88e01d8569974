/*
 * Receives emitted values, given a Continuation, and returns an Object.
 */
package flow;

import coroutines.Continuation;

public interface Collector {
    Object emit(Continuation continuation, Object value);
}
