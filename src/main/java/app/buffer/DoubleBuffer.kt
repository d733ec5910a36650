package app.buffer

/**
 * Builds a double array, growing the backing array as needed.
 *
 * @param bufferWithData the initial double array.
 */
internal class DoubleBuffer(bufferWithData: DoubleArray) : ArrayBuilder<DoubleArray>() {

    private var values: DoubleArray
    private var count: Int

    init {
        count = bufferWithData.size
        values= bufferWithData
        // Guarantees room for at least 10 elements without changing count, so an empty starting
        // array still gets a usable backing array.
        ensureCapacity(10)
    }

    override fun toArray(): DoubleArray {
        // Trims the unused tail capacity, so callers get exactly count elements.
        return values.copyOf(count)
    }

    override fun ensureCapacity(capacity: Int) {
        val currentSize = values.size
        if (currentSize < capacity) {
            // Grows to whichever is larger, double or the request: size 8 asking for 10 becomes
            // 16; size 0 asking for 10 becomes 10.
            val newCapacity = if (capacity < currentSize * 2) currentSize * 2 else capacity
            values = values.copyOf(newCapacity)
        }
    }

    override fun size(): Int {
        return count
    }
}
