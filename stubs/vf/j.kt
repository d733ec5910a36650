// Shrunk name of kotlinx.serialization's SerializationException as SdkUtils throws it.
package vf

typealias j = kotlinx.serialization.SerializationException
