/*
 * Lets an IndexedArray be used in for-in loops, stepping from index zero while below size().
 */
package collections

operator fun <T> IndexedArray<T>.iterator(): Iterator<T> {
    return object : Iterator<T> {
        var index: Int = 0

        override fun hasNext(): Boolean {
            return index < size()
        }

        override fun next(): T {
            return get(index++)
        }
    }
}
