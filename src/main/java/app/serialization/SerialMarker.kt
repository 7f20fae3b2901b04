package app.serialization

/**
 * RUNTIME retention keeps the marker visible to reflection while the app runs. Only classes may
 * carry it.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)  // Marks the annotation as applicable to classes
public annotation class SerialMarker
