/*
 * Wraps a raw JSON reply so it can be decoded and encoded exactly as a JsonElement would be.
 */
package app.network.feedback

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement

/**
 * The server's JSON reply, kept as it came. Its serializer is written by hand (the build has no
 * serialization compiler plugin); the JSON feature finds it through the companion's serializer().
 */
class FeedbackResponse(val body: JsonElement) {

    companion object {
        fun serializer(): KSerializer<FeedbackResponse> = FeedbackResponseSerializer
    }

    private object FeedbackResponseSerializer : KSerializer<FeedbackResponse> {
        /**
         * Reusing JsonElement's descriptor and serializer means decoding only wraps the parsed
         * element and encoding writes body back out unchanged, so {"ok":true} round-trips as it
         * is.
         */
        override val descriptor = JsonElement.serializer().descriptor
        override fun deserialize(decoder: Decoder) = FeedbackResponse(JsonElement.serializer().deserialize(decoder))
        override fun serialize(encoder: Encoder, value: FeedbackResponse) =
            JsonElement.serializer().serialize(encoder, value.body)
    }
}
