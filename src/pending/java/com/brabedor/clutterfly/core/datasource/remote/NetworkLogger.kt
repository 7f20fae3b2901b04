package com.brabedor.clutterfly.core.datasource.remote

import io.ktor.client.features.logging.Logger
import nf.a_2

class NetworkLogger : Logger {
    /**
     * Prefixes every message so network lines stand apart in the log.
     */
    override fun log(message: String) {
        a_2.a.e("Network $message")
    }
}
