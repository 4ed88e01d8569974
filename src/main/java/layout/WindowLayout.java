/*
 * Empty class whose instances stand for a window layout in callbacks.
 */
package layout;

public class WindowLayout {
}
