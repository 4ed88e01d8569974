/*
 * Notified with the Completable that has finished.
 */
package completion;

public interface CompletionListener {
    void onComplete(Completable completed);
}
