package host

import android.Manifest
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity
import mediastore.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The host's part of running the app under Robolectric, and no more: the device's media store over a folder, the media
 * permissions as a user tapping Allow grants them, the manifest's providers and the launcher activity as Android creates
 * them, and what the screen shows.
 */
object AppHost {
    val mediaPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
    )

    fun registerMediaStore(folder: File): MediaStoreProvider = registerMediaStore(MediaStoreProvider(folder))

    fun <T : ContentProvider> registerMediaStore(provider: T): T {
        provider.attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo().apply { authority = "media" })
        ShadowContentResolver.registerProviderInternal("media", provider)
        return provider
    }

    fun grantMediaPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*mediaPermissions)

    /** Writes a few small images: two identical, one a slightly changed copy, one different. */
    fun writeSampleImages(folder: File): File {
        folder.mkdirs()
        fun image(name: String, draw: (Bitmap) -> Unit) {
            val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            draw(bitmap)
            File(folder, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val stripes = { b: Bitmap -> for (x in 0 until 64) for (y in 0 until 64) b.setPixel(x, y, if ((x / 8) % 2 == 0) Color.RED else Color.WHITE) }
        image("photo_1.png", stripes)
        image("photo_1_copy.png", stripes)
        image("photo_1_edited.png") { stripes(it); it.setPixel(3, 3, Color.BLACK); it.setPixel(40, 40, Color.BLACK) }
        image("other.png") { for (x in 0 until 64) for (y in 0 until 64) it.setPixel(x, y, if (y < 32) Color.BLUE else Color.YELLOW) }
        return folder
    }

    /**
     * What Android does when the app's process starts, before any activity: it creates the content providers that the
     * manifest declares (androidx.startup's sets WorkManager up). Robolectric would create them only on first use.
     */
    fun startProviders() {
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            app.contentResolver.acquireContentProviderClient(it.authority)?.close()
        }
    }

    fun start(): ActivityController<MainActivity> {
        startProviders()
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** A configuration change such as a rotation: Android re-creates the activity from its saved state. */
    fun recreate(activity: MainActivity): MainActivity {
        activity.recreate()
        settle(1000)
        return ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(activity), "controller").get()
    }

    /** Lets the main looper (and its clock) run while the app's background threads work, until [done] or [millis] pass. */
    fun settle(millis: Long = 3000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws the view (needs @GraphicsMode(NATIVE)) and writes it as a PNG. */
    fun savePng(view: View, file: File): File {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
