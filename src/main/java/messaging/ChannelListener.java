/*
 * Installs a MethodHandler, or clears the current one.
 */
package messaging;

public interface ChannelListener {
    void setMethodCallHandler(MethodHandler handler);

    void clearMethodCallHandler();
}
