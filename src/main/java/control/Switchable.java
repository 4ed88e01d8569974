/*
 * Holds an on/off flag that starts active and can be switched.
 */
package control;

public class Switchable {
    public boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }
}
