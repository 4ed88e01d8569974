/*
 * Returns the reference unchanged, or throws a NullPointerException with no message if it is null.
 */
package preconditions;

public class Preconditions {
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
