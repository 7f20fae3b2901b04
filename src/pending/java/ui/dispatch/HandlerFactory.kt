package ui.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds a dispatcher on the main looper; any failure is ignored.
        runCatching {
            HandlerBackedDispatcher(createHandler(Looper.getMainLooper(), true), null, false)
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // Synchronous handlers never go through reflection.
        if (!async) return Handler(looper)

        // API 28+ has createAsync; older versions fall back to the hidden async constructor.
        if (Build.VERSION.SDK_INT >= 28) {
            // Only NoSuchMethodException from the constructor lookup below is caught; this
            // reflective call has no fallback.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        return try {
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
            // The true argument marks the handler async; without that constructor a plain
            // synchronous Handler is returned.
            ctor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
