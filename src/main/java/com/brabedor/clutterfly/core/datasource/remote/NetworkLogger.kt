/*
 * Sends Ktor client log messages to Timber at error level, each prefixed with "Network".
 */
package com.brabedor.clutterfly.core.datasource.remote

import io.ktor.client.features.logging.Logger
import timber.log.Timber

class NetworkLogger : Logger {
    override fun log(message: String) {
        Timber.e("Network $message")
    }
}
