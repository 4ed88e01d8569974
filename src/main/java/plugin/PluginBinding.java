/*
 * Owns one Registrar, whose methodHandler starts null.
 */
package plugin;

import messaging.MethodHandler;

public class PluginBinding {
    public final Registrar registrar = new Registrar();

    public static class Registrar {
        public MethodHandler methodHandler;
    }
}
