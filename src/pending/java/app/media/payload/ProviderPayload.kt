/*
 * Bundles optional bytes and a timestamp with a function that supplies the ContentSource.
 */
package app.media.payload

import content.ContentSource

class ProviderPayload(
    val data: ByteArray?,
    val provider: () -> ContentSource,
    val timestamp: Long?,
)
