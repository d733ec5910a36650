// Stand-in for the library's indexed array type that collections/Iterators.kt walks.
package collections

interface IndexedArray<T> {
    fun size(): Int
    operator fun get(index: Int): T
}
