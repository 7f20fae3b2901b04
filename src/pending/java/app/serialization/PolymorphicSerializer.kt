/*
 * Builds a polymorphic serializer keyed on a base class, whose descriptor describes a type string
 * plus a contextual value and carries annotations set by the caller.
 */
package app.serialization

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlin.LazyThreadSafetyMode.PUBLICATION
import kotlin.reflect.KClass

/**
 * An implementation of [KSerializer] that can be used to serialize and deserialize polymorphic classes by their base class.
 */
public class PolymorphicSerializer<T : Any>(
        override val baseClass: KClass<T>
) : AbstractPolymorphicSerializer<T>() {

    /**
     * Set annotations before descriptor is first read; the lazy block copies them once, and later
     * changes are not seen.
     */
    public var annotations: List<Annotation> = emptyList()

    /**
     * PUBLICATION lets concurrent readers each run the builder, but only one result is kept.
     */
    override val descriptor: SerialDescriptor by lazy(PUBLICATION) {
        val original = buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<${baseClass.simpleName}>", SerialKind.CONTEXTUAL))
            this.annotations = this@PolymorphicSerializer.annotations
        }
        // ContextDescriptor ties the built descriptor to baseClass.
        ContextDescriptor(original, baseClass)
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
