/*
 * Installs logging and JSON features into a Ktor client config, each set up by its own configurer
 * object.
 */
package app.network.feedback

import io.ktor.client.HttpClientConfig
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.logging.Logging

object HttpClientConfigurer : (HttpClientConfig<*>) -> Unit by {
	it.install(Logging,LoggingConfigurer)
	it.install(JsonFeature, JsonConfigurer)
}
