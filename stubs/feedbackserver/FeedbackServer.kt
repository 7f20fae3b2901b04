package feedbackserver

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stands in for the maker's feedback server, which can't be had here: a small HTTP server on this machine (loopback)
 * that takes the app's feedback POST (its fields come as query parameters), keeps each one, and answers with the JSON
 * body that the app's client reads. The app is pointed at it with the system property `feedback.url` = [url].
 */
class FeedbackServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The feedback received, one map of fields per POST. */
    val received = CopyOnWriteArrayList<Map<String, String>>()

    val url: String get() = "http://127.0.0.1:${server.address.port}$PATH"

    init {
        server.createContext(PATH) { exchange ->
            val isPost = exchange.requestMethod == "POST"
            if (isPost) {
                received += (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                    val (key, value) = (it.split('=', limit = 2) + "").take(2)
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                }
            }
            val body = (if (isPost) """{"status":"success"}""" else """{"status":"error","message":"POST only"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (isPost) 200 else 405, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    private companion object {
        const val PATH = "/api/feedback_logs.php"
    }
}
