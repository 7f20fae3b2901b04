/*
 * Starts the app once for inspection rather than for assertions. It fixes the device at 360 by 720
 * dp at xhdpi, renders natively so the decor view can be drawn, and waits settle.ms (6000 by
 * default). It then prints the visible texts and writes the picture to screen.out.
 */
package host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under the host (run by [RunApp]): the media store over -Dmedia.dir (default: a few images it writes),
 * the media permissions granted, MainActivity started, then the screen's visible texts and a PNG (-Dscreen.out).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val folder = System.getProperty("media.dir")?.let(::File)
            ?: AppHost.writeSampleImages(File(RuntimeEnvironment.getApplication().filesDir, "DCIM/Camera"))
        AppHost.registerMediaStore(folder)
        AppHost.grantMediaPermissions()
        val activity = AppHost.start().get()
        // No done condition is passed, so settle always runs for the full time.
        AppHost.settle(System.getProperty("settle.ms", "6000").toLong())
        val root = activity.window.decorView
        println("Screen texts:")
        AppHost.visibleTexts(root).forEach { println("  $it") }
        val png = AppHost.savePng(root, File(System.getProperty("screen.out", "target/screens/start.png")))
        println("Screen picture: ${png.absolutePath}")
    }
}
