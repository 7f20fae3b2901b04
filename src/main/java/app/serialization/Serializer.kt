package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer allows to define serialization strategy for [T] types.
 */
public interface Serializer<T> {
    /**
     * Descriptor associated to the [T] value.
     */
    public val descriptor: SerialDescriptor

    /**
     * Serializes given value using given encoder.
     */
    public fun serialize(encoder: Encoder, value: T)
}
