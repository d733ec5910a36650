package codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * Read side of Encoder: each decode call here consumes what the matching encode call wrote, in the
 * same order.
 */
public interface Decoder {

    /**
     * Returns the serializers module of this decoder.
     */
    public val serializersModule: SerializersModule

    /**
     * Decodes a non-null, non-nullable value of type [Boolean] from the current input.
     */
    public fun decodeBoolean(): Boolean

    /**
     * Decodes a value of [Byte] type from the current input.
     */
    public fun decodeByte(): Byte

    /**
     * Decodes a value of [Short] type from the current input.
     */
    public fun decodeShort(): Short

    /**
     * Decodes a value of [Int] type from the current input.
     */
    public fun decodeInt(): Int

    /**
     * Decodes a value of [Long] type from the current input.
     */
    public fun decodeLong(): Long

    /**
     * Decodes a value of [Float] type from the current input.
     */
    public fun decodeFloat(): Float

    /**
     * Decodes a value of [Double] type from the current input.
     */
    public fun decodeDouble(): Double

    /**
     * Decodes a value of [Char] type from the current input.
     */
    public fun decodeChar(): Char

    /**
     * Decodes a value of [String] type from the current input.
     */
    public fun decodeString(): String

    /**
     * Decodes null explicitly.
     */
    public fun decodeNothing()

    /**
     * Decodes the next [String] element by looking up in the provided [enumDescriptor].
     */
    public fun decodeEnum(enumDescriptor: SerialDescriptor): Int

    /**
     * The T: Any bound means the result is never null; nullable values must be checked with
     * decodeNotNullMark first.
     */
    public fun <T: Any> decodeNonNullableValue(deserializer: DeserializationStrategy<T>): T

    /**
     * Returns a decoder for an inline value, matching Encoder.encodeInline on the write side.
     */
    public fun decodeInline(descriptor: SerialDescriptor): Decoder

    /**
     * Read side of the marker written by Encoder.encodeNullableValue, where a non-null value
     * follows encodeNotNullMark and a null is written with encodeNull.
     */
    public fun decodeNotNullMark(): Boolean

    /**
     * Every call should be closed by endStructure on the returned CompositeDecoder, with the same
     * descriptor.
     */
    public fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder
}
