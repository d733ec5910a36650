// Stand-in for the Kotlin standard library's internal checkRadix, which text/NumberParser calls.
package chars

fun checkRadix(radix: Int): Int {
    if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) {
        throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX}..${Character.MAX_RADIX}")
    }
    return radix
}
