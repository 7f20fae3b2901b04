/*
 * Wraps a caller-given message in a MalformedInputException whose reported input length is zero.
 */
package app.error

import java.nio.charset.MalformedInputException

open class MessageException(override val message: String) : MalformedInputException(0)
