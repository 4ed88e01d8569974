/*
 * Holds one value, possibly null, and unwrap returns that same reference.
 */
package wrap;

public class WrappedObject {
    private final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    public Object unwrap() {
        return value;
    }
}
