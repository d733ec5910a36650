package codec

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * This interface allows to encode the type with a given descriptor. E.g. if the serialized representation of the
 * object has only two elements of types `Int` and 'String', [SerialDescriptor] descriptor will have two elements
 * an index 0 and 1 of type 'Int' and 'String' respectively.
 */
public interface CompositeEncoder {

    /**
     * Whether this encoder should encode element values that equal their defaults for the given [descriptor].
     */
    public fun shouldEncodeElementDefault(descriptor: SerialDescriptor): Boolean

    /**
     * Encodes an element with the given [index] of the current object as a single byte.
     * @see [CompositeDecoder.decodeByteElement]
     */
    public fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)

    /**
     * Encodes an element with the given [index] of the current object as a single short.
     * @see [CompositeDecoder.decodeShortElement]
     */
    public fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)

    /**
     * Encodes an element with the given [index] of the current object as a single integer.
     * @see [CompositeDecoder.decodeIntElement]
     */
    public fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int)

    /**
     * Encodes an element with the given [index] of the current object as a single long.
     * @see [CompositeDecoder.decodeLongElement]
     */
    public fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    /**
     * Encodes an element with the given [index] of the current object as a single float.
     * @see [CompositeDecoder.decodeFloatElement]
     */
    public fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    /**
     * Encodes an element with the given [index] of the current object as a single double.
     * @see [CompositeDecoder.decodeDoubleElement]
     */
    public fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    /**
     * Encodes an element with the given [index] of the current object as a single boolean.
     * @see [CompositeDecoder.decodeBooleanElement]
     */
    public fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    /**
     * Encodes an element with the given [index] of the current object as a single char.
     * @see [CompositeDecoder.decodeCharElement]
     */
    public fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)

    /**
     * Encodes an element with the given [index] of the current object as a single string.
     */
    public fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    /**
     * Encodes an element with the given [index] of the current object as an inlined value.
     */
    public fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder

    /**
     * Encodes an element of any serializable type to the current object, represented by the
     * corresponding type, serialized by the given [serializer].
     */
    public fun <T> encodeNonNullableSerializationElement(descriptor: SerialDescriptor,
                                                         index: Int,
                                                         serializer: SerializationStrategy<in T>, value: T)

    /**
     * Encodes an element of nullable type to the current object, represented by the
     * corresponding type, serialized by the given [serializer].
     */
    public fun <T: Any> encodeNullableElement(descriptor: SerialDescriptor,
                                                 index: Int,
                                                 serializer: SerializationStrategy<in T>, value: T?)

    /**
     * Finishes the encoding of a current object or collection.
     */
    public fun endStructure(descriptor: SerialDescriptor)
}
