/*
 * Empty interface; PluginBinding's Registrar holds one, and ChannelListener installs one.
 */
package messaging;

public interface MethodHandler {
}
