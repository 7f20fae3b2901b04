/*
 * Makes the JSON feature use kotlinx.serialization to encode and decode bodies.
 */
package app.network.feedback

import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer

object JsonConfigurer : (JsonFeature.Config) -> Unit by {
	it.serializer = KotlinxSerializer()
}
