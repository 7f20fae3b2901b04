package app.serialization

import kotlin.reflect.KClass

/**
 * Specifies a custom serializer class for a Kotlin class.
 *
 * The custom serializer class should implement [SerializationCodec] of the same type as annotated class to be used.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
public annotation class SerializeWith(val with: KClass<out SerializationCodec<*>> = SerializationCodec::class)
