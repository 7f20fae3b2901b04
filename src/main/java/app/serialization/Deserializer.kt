/*
 * Contract for reading a T from a kotlinx.serialization Decoder, described by its
 * SerialDescriptor.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

public interface Deserializer<T> {
    public val descriptor: SerialDescriptor

    public fun deserialize(decoder: Decoder): T
}
