/*
 * Marker interface with no members, passed to completion listeners.
 */
package completion;

public interface Completable {
}
