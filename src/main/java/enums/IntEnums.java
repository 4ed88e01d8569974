package enums;

/**
 * Enum values as the ints 1 to n; 0 stays free to mean absent.
 */
public class IntEnums {
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        // Maps value 1 back to ordinal 0; value 0 gives -1.
        return value - 1;
    }
}
