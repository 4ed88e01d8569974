/*
 * A menu that is its own root; close marks it closed, then tells the callback if one is set.
 */
package menu;

public class MenuModel {
    public MenuCallback callback;
    public boolean closed;

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        closed = true;
        if (callback != null) {
            callback.onCloseMenu(this, allMenusAreClosing);
        }
    }
}
