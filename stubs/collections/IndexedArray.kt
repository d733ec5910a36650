// Stand-in for the library's indexed array type that collections/IteratorsKt walks.
package collections

interface IndexedArray<T> {
    fun size(): Int
    operator fun get(index: Int): T
}
