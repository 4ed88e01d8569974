/*
 * Checked exception with only a message, used to fail the App Set ID task.
 */
package app.appset;

public class AppSetException extends Exception {
    public AppSetException(String message) {
        super(message);
    }
}
