/*
 * An IllegalArgumentException subtype for serialization argument errors, carrying only a message.
 */
package app.serialization

public class SerialArgumentException(message: String) : IllegalArgumentException(message)
