/*
 * Callback that is handed a single int index through onIndexChanged.
 */
package widget;

public interface ChangeListener {
    void onIndexChanged(int index);
}
