package codec

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * Write side of Decoder. Values must be read back in the same order and with the same kinds of
 * calls used to write them.
 */
public interface Encoder {

    /**
     * Returns the serializers module of this encoder.
     */
    public val serializersModule: SerializersModule

    /**
     * Encodes that a value was `null`
     */
    public fun encodeNull()

    /**
     * Encodes a single [Boolean] value.
     *
     * @param value non-null, non-nullable boolean value
     */
    public fun encodeBoolean(value: Boolean)

    /**
     * Encodes a single [Byte] value.
     */
    public fun encodeByte(value: Byte)

    /**
     * Encodes a single [Short] value.
     */
    public fun encodeShort(value: Short)

    /**
     * Encodes a single [Int] value.
     */
    public fun encodeInt(value: Int)

    /**
     * Encodes a single [Long] value.
     */
    public fun encodeLong(value: Long)

    /**
     * Encodes a single [Float] value.
     */
    public fun encodeFloat(value: Float)

    /**
     * Encodes a single [Double] value.
     */
    public fun encodeDouble(value: Double)

    /**
     * Encodes a single [Char] value.
     */
    public fun encodeChar(value: Char)

    /**
     * Encodes a single [String] value.
     */
    public fun encodeString(value: String)

    /**
     * Encodes an value of enum type with the given [enumDescriptor] and its value [index].
     */
    public fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int)

    /**
     * Encodes a value with the given serializer and value.
     */
    public fun <T> encodeNonNullValue(serializer: SerializationStrategy<in T>, value: T)

    /**
     * Encodes a value of nullable type with the given serializer and value.
     * Serializers whose descriptor is nullable receive the value as is; otherwise a `null` is
     * written with [encodeNull] and a non-null value is preceded by [encodeNotNullMark].
     */
    public fun <T: Any> encodeNullableValue(serializer: SerializationStrategy<in T>, value: T?) {
        // A nullable descriptor means the serializer handles null itself, so no mark and no
        // encodeNull are written around it.
        if (serializer.descriptor.isNullable) {
            // The cast only widens the compile-time type so a null can be passed on. Generics are
            // erased, so there is no runtime check.
            @Suppress("UNCHECKED_CAST")
            encodeNonNullValue(serializer as SerializationStrategy<in T?>, value)
            // Returning here keeps the mark-and-null branch below from writing a second
            // representation of the same value.
            return
        }
        // Only non-nullable serializers reach this point, so a null must never be handed to
        // encodeNonNullValue.
        if (value == null) {
            encodeNull()
        } else {
            // The mark must come before the value so that a reader can tell a present value from
            // one written with encodeNull.
            encodeNotNullMark()
            encodeNonNullValue(serializer, value)
        }
    }

    /**
     * Returns [Encoder] for an inline value described by [descriptor].
     */
    public fun encodeInline(descriptor: SerialDescriptor): Encoder

    /**
     * Written only before a non-null value in encodeNullableValue. A null is written with
     * encodeNull instead.
     */
    public fun encodeNotNullMark()

    /**
     * Encodes a value for the region described by the descriptor [descriptor],
     * for example, class, list or primitive.
     * Returned instance of [CompositeEncoder] is used to store elements of this structure.
     */
    public fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder

    /**
     * Returns a [CompositeEncoder] for the elements described by [descriptor].
     */
    public fun beginCollection(descriptor: SerialDescriptor): CompositeEncoder
}
