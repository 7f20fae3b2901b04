/*
 * Sets Ktor client logging to INFO, which logs request and response lines but not their headers or
 * bodies.
 */
package app.network.feedback

import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging

object LoggingConfigurer : (Logging.Config) -> Unit by {
	it.level = LogLevel.INFO
}
