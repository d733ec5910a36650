// Stand-in for the shrinker's helpers over enums turned into ints (constants numbered 1 to n) that the analytics copy calls.
package util;

public final class IntEnumUtil {

    /** The constants of an enum of the given size: 1 to size. */
    public static int[] values(int size) {
        int[] values = new int[size];
        for (int i = 0; i < size; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int getId(int constant) {
        return constant;
    }

    public static boolean matches(int expected, int actual) {
        return expected == actual;
    }

    public static boolean isEqual(int expected, int actual) {
        return expected == actual;
    }
}
