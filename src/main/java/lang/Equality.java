/*
 * Null-safe equality: true when both are null or first.equals(second).
 */
package lang;

import java.util.Objects;

public class Equality {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
