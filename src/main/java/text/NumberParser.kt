package text

import chars.checkRadix

/**
 * Parses the string as an [Int] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseIntOrNull(): Int? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null
    var index = 0
    // Most negative allowed total: -Int.MAX_VALUE for positive input, Int.MIN_VALUE for negative.
    var limit: Int = -Int.MAX_VALUE
    // A first character below '0' must be a sign; a lone sign or any other such character gives
    // null.
    var start = if (this[0] < '0') {
        if (length == 1) return null
        index = 1
        if (this[0] == '-') {
            limit = Int.MIN_VALUE
            true
        } else if (this[0] == '+') false else return null
    } else false

    // Int.MIN_VALUE / 36, a coarse bound passed by no base-10 total before the last digits.
    val limitForMaxRadix: Int = -59652323
    var limitBeforeMul: Int = limitForMaxRadix

    // The value is accumulated as a negative number so that MIN_VALUE fits
    var result = 0
    while (index < length) {
        val digit = Character.digit(this[index], 10)
        if (digit < 0) return null
        // Past the coarse bound, it tightens once to limit / 10; exceeding that means the next
        // multiply would overflow.
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        val next = result * 10
        // Checked before subtracting so the subtraction cannot wrap. "2147483648": next =
        // -2147483640 < -2147483639, so null; "-2147483648" fits.
        if (next < limit + digit) {
            return null
        }
        result = next - digit
        index++
    }
    // start is true for negative input, whose total is already negative.
    return if (start) result else -result
}

/**
 * Parses the string as a [Long] number and returns the result
 * or `null` if the string is not a valid representation of a number.
 */
public fun String.parseLongOrNull(): Long? {
    checkRadix(10)
    val length = this.length
    if (length == 0) return null
    var index = 0
    var limit: Long = -Long.MAX_VALUE
    val start = if (this[index] < '0') {
        if (length == 1) return null
        index++
        if (this[0] == '-') {
            limit = Long.MIN_VALUE
            true
        } else if (this[0] == '+') false else return null
    } else false

    // Long.MIN_VALUE / 36, used the same way as the Int bound.
    val limitForMaxRadix: Long = -256204778801521550L
    var limitBeforeMul: Long = limitForMaxRadix

    // The value is accumulated as a negative number so that MIN_VALUE fits
    var result: Long = 0
    while (index < length) {
        val digit = Character.digit(this[index], 10)
        if (digit < 0) return null
        if (result < limitBeforeMul) {
            if (limitBeforeMul == limitForMaxRadix) {
                limitBeforeMul = limit / 10
                if (result < limitBeforeMul) {
                    return null
                }
            } else {
                return null
            }
        }

        val next = result * 10
        // Rejects overflow before it happens, as in the Int version.
        if (next < limit + digit) {
            return null
        }
        result = next - digit
        index++
    }
    return if (start) result else -result
}

internal fun throwNumberFormatException(input: String): Nothing =
    throw NumberFormatException("Invalid number format: '$input'")
