/*
 * Joins Serializer and Deserializer; descriptor is redeclared once to satisfy both parents.
 */
package app.serialization

import kotlinx.serialization.descriptors.SerialDescriptor

public interface SerializationCodec<T> : Serializer<T>, Deserializer<T> {
    override val descriptor: SerialDescriptor
}
