/*
 * Mutable holder pairing a menu model with a menu callback, both initially null.
 */
package widget;

import menu.MenuCallback;
import menu.MenuModel;

public class MenuPresenter {
    public MenuCallback callback;
    public MenuModel menu;
}
