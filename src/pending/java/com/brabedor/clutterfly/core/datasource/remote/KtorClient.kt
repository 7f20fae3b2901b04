/*
 * Holds one shared Ktor HTTP client on the Android engine. The client decodes bodies with the
 * preconfigured json serializer and logs request and response headers through NetworkLogger. It
 * also applies one timeout to connecting, socket reads and whole requests. Every request gets a
 * default Content-Type header and Accept header built from the same content type. @Keep stops code
 * shrinking from removing or renaming the object.
 */
package com.brabedor.clutterfly.core.datasource.remote

import ae.f_2
import androidx.annotation.Keep
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.features.HttpTimeout
import io.ktor.client.features.defaultRequest
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging
import io.ktor.client.request.accept
import je.a_2
import je.d_2

@Keep
object KtorClient {
    internal val json: a_2 = f_2.a(null, { builder: d_2 ->
        builder.a = true
        builder.c = true
    }, 1)

    val httpClient = HttpClient(Android) {


        install(JsonFeature) {
            serializer = KotlinxSerializer(json)
        }

        install(Logging) {
            logger = NetworkLogger()
            level = LogLevel.HEADERS
        }

        install(HttpTimeout) {
            // 15000 ms is 15 seconds; using one value for all three timeouts keeps every phase
            // within the same bound.
            val timeout = 15000L
            socketTimeoutMillis = timeout
            requestTimeoutMillis = timeout
            connectTimeoutMillis = timeout
        }

        defaultRequest {
            // JSON content type, sent and accepted
            val type = ec.f_2.a_2.b
            headers.h("Content-Type", type.toString())
            accept(type)
        }
    }
}
