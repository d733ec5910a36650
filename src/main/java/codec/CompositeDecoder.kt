package codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * This interface allows to decode the type with a given descriptor. E.g. if the serialized representation of the
 * object has only two elements of types `Int` and 'String', [SerialDescriptor] descriptor will have two elements
 * an index 0 and 1 of type 'Int' and 'String' respectively.
 */
public interface CompositeDecoder {

    /**
     * Returns a module registered in the decoder.
     */
    public val serializersModule: SerializersModule

    /**
     * Returns an index of the next element to be decoded.
     */
    public fun decodeElementIndex(descriptor: SerialDescriptor): Int

    /**
     * Whether the elements may be read in order, without calls to [decodeElementIndex]; false
     * unless a decoder says otherwise.
     */
    public fun decodeSequentially(): Boolean = false

    /**
     * Decodes [index]'th element from this decoder's current object as a single byte.
     */
    public fun decodeByteElement(descriptor: SerialDescriptor,
                                 index: Int): Byte

    /**
     * Decodes [index]'th element from this decoder's current object as a single short.
     */
    public fun decodeShortElement(descriptor: SerialDescriptor,
                                  index: Int): Short

    /**
     * Decodes [index]'th element from this decoder's current object as a single integer.
     */
    public fun decodeIntElement(descriptor: SerialDescriptor,
                                index: Int): Int

    /**
     * Decodes [index]'th element from this decoder's current object as a single long.
     */
    public fun decodeLongElement(descriptor: SerialDescriptor,
                                 index: Int): Long

    /**
     * Decodes [index]'th element from this decoder's current object as a single float.
     */
    public fun decodeFloatElement(descriptor: SerialDescriptor,
                                  index: Int): Float

    /**
     * Decodes [index]'th element from this decoder's current object as a single double.
     */
    public fun decodeDoubleElement(descriptor: SerialDescriptor,
                                   index: Int): Double

    /**
     * Decodes [index]'th element from this decoder's current object as a single boolean.
     */
    public fun decodeBooleanElement(descriptor: SerialDescriptor,
                                    index: Int): Boolean

    /**
     * Decodes [index]'th element from this decoder's current object as a single char.
     */
    public fun decodeCharElement(descriptor: SerialDescriptor,
                                 index: Int): Char

    /**
     * Decodes [index]'th element from this decoder's current object as a single string.
     */
    public fun decodeStringElement(descriptor: SerialDescriptor,
                                   index: Int): String

    /**
     * Returns a [Decoder] for the [index]'th element of this decoder's current object as an inline value.
     */
    public fun decodeInlineElement(descriptor: SerialDescriptor,
                                   index: Int): Decoder

    /**
     * Decodes [index]'th element from this decoder's current object from any structure, represented
     * by type the deserializer of which is given as the parameter.
     */
    public fun <T: Any> decodeNonNullableElement(descriptor: SerialDescriptor,
                                                 index: Int,
                                                 deserializer: DeserializationStrategy<T>,
                                                 previousValue: T?): T


    /**
     * Decodes [index]'th element from this decoder's current object as an object
     * of any nullable type.
     */
    public fun <T: Any> decodeNullableElement(descriptor: SerialDescriptor,
                                              index: Int,
                                              deserializer: DeserializationStrategy<T?>,
                                              previousValue: T?): T?

    /**
     * Finishes the decoding of a current object or collection.
     */
    public fun endStructure(descriptor: SerialDescriptor)
}
