// Stand-in for the serialization library's growable primitive array builder that DoubleBuffer extends.
package app.buffer

internal abstract class ArrayBuilder<A> {
    abstract fun toArray(): A
    abstract fun ensureCapacity(capacity: Int)
    abstract fun size(): Int
}
