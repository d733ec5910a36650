/*
 * Holds a zero flag value that is set in a static initializer.
 */
package button.craft.ideas;

public final class ReferrerConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        ReferrerConstants.class.getClassLoader();
    }
}
