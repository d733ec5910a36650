/*
 * Input 0 gives -1 and negative input goes lower still; nothing here checks the range.
 */
package app.util

/**
 * Turns a 1-based int constant into its 0-based position: 1 gives 0, 2 gives 1, 3 gives 2.
 */
object IntEnumUtil {
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
