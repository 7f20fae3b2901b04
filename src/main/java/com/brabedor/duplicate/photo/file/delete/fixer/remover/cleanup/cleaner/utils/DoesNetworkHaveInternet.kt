/*
 * Probes reachability by opening a TCP socket from the given factory, so the check goes over
 * whichever network produced that factory, and reduces the outcome to a boolean.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

import java.io.IOException
import java.net.InetSocketAddress
import java.net.URI
import javax.net.SocketFactory

/**
 * ConnectionLiveData's probe: a network counts as online when a socket made by its factory reaches the app's
 * server (BASE_URL's host, https port) within 1.5 s. Call it off the main thread.
 */
object DoesNetworkHaveInternet {
    fun execute(socketFactory: SocketFactory): Boolean = try {
        // use closes the socket whether connect succeeds or throws; a timeout arrives as
        // SocketTimeoutException, an IOException, and so yields false.
        socketFactory.createSocket().use { it.connect(InetSocketAddress(URI(BASE_URL).host, 443), 1500) }
        true
    } catch (e: IOException) {
        false
    }
}
