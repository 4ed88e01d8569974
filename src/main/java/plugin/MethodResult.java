/*
 * Ways to answer a method call; the parameters of error are details, code, message.
 */
package plugin;

public interface MethodResult {
    void success(Object result);

    void error(Object details, String code, String message);

    void notImplemented();
}
