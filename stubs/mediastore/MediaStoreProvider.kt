// Stand-in: plays the device's media store (the "media" authority) over the image and video files
// of one folder and its subfolders, for the Robolectric host and tests, which register it; the app's code does not.
package mediastore

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

/**
 * Serves the files of the folder and its subfolders as MediaStore rows (ids given in order of first sight,
 * dates in seconds, rows newest first, each file's bucket the name of the folder that holds it), opens them
 * for reading, deletes them, and answers MediaStore's trash request with a PendingIntent that stands for
 * the system's consent sheet: the files are trashed (left out of queries) only when it is sent, as the
 * system does on the user's Allow.
 */
class MediaStoreProvider(private val folder: File) : ContentProvider() {

    private val ids = LinkedHashMap<String, Long>()
    private val trashed = HashSet<Long>()

    override fun onCreate(): Boolean = true

    private fun mimeType(file: File): String? = MIME_TYPES[file.extension.lowercase()]

    private fun files(): List<Pair<Long, File>> = synchronized(ids) {
        folder.walkTopDown()
            .filter { it.isFile && mimeType(it) != null }
            .sortedBy { it.path }
            .map { ids.getOrPut(it.path) { ids.size + 1L } to it }
            .filter { it.first !in trashed }
            .toList()
    }

    private fun idOf(uri: Uri): Long? = uri.lastPathSegment?.toLongOrNull()

    private fun fileOf(uri: Uri): File? = idOf(uri)?.let { id -> files().firstOrNull { it.first == id }?.second }

    /**
     * Projection, selection, arguments and sort order are ignored, so every call gives all columns
     * of all rows (or the uri's one row), newest first, unlike Android's MediaStore, which honours
     * them.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(COLUMNS)
        val id = idOf(uri)
        for ((fileId, file) in files().sortedByDescending { it.second.lastModified() }) {
            if (id != null && id != fileId) continue
            val mime = mimeType(file)!!
            val video = mime.startsWith("video/")
            var width = 0L
            var height = 0L
            var duration: Long? = null
            if (video) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(file.path)
                    width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toLongOrNull() ?: 0
                    height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toLongOrNull() ?: 0
                    duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                } catch (e: Exception) {
                    // a video the retriever cannot read keeps 0 x 0 and no duration
                } finally {
                    retriever.release()
                }
            } else {
                val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                file.inputStream().buffered().use { BitmapFactory.decodeStream(it, null, options) }
                width = options.outWidth.toLong().coerceAtLeast(0)
                height = options.outHeight.toLong().coerceAtLeast(0)
            }
            val seconds = file.lastModified() / 1000
            cursor.addRow(arrayOf<Any?>(
                fileId, file.name, file.nameWithoutExtension, file.length(), width, height, file.path,
                seconds, seconds,
                if (video) MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO else MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE,
                mime, file.parentFile?.name, duration,
            ))
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = fileOf(uri)?.let { mimeType(it) }

    /**
     * Opens read-only whatever the mode, where MediaStore also opens for writing on "w" or "rw".
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = fileOf(uri) ?: throw FileNotFoundException(uri.toString())
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    /** Removes the file of the uri's id (or of the "_id = ?" argument); returns the rows deleted. */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val id = idOf(uri) ?: selectionArgs?.firstOrNull()?.toLongOrNull() ?: return 0
        val file = files().firstOrNull { it.first == id }?.second ?: return 0
        if (!file.delete()) return 0
        context?.contentResolver?.notifyChange(uri, null)
        return 1
    }

    /**
     * Only the trash request is answered, and its PendingIntent is a broadcast that applies the
     * change when sent, with nothing shown; Android's MediaStore also answers write, delete and
     * favourite requests, and its PendingIntent opens a consent dialog.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_trash_request") return null
        @Suppress("DEPRECATION")
        val clip = extras?.getParcelable<ClipData>("clip_data")
        val values = extras?.getParcelable<ContentValues>("content_values")
        val trash = values?.getAsInteger(MediaStore.MediaColumns.IS_TRASHED) == 1
        val request = (0 until (clip?.itemCount ?: 0)).mapNotNull { idOf(clip!!.getItemAt(it).uri) }
        val code = synchronized(ids) { requests.add(trash to request); requests.size }
        if (code == 1) context!!.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) = allow(intent.getIntExtra("request", 0))
        }, IntentFilter("mediastore.REQUEST_DONE"), Context.RECEIVER_NOT_EXPORTED)
        val intent = Intent("mediastore.REQUEST_DONE").setPackage(context!!.packageName).putExtra("request", code)
        return Bundle().apply {
            putParcelable("result", PendingIntent.getBroadcast(context, code, intent, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    private val requests = ArrayList<Pair<Boolean, List<Long>>>()

    /** The user's Allow on the consent sheet of request [code]: its files are trashed (or restored). */
    private fun allow(code: Int) = synchronized(ids) {
        val (trash, request) = requests.getOrNull(code - 1) ?: return@synchronized
        if (trash) trashed.addAll(request) else trashed.removeAll(request.toSet())
    }

    /**
     * Never adds a row and gives null, unlike MediaStore, which creates an item and returns its
     * uri.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    /**
     * Changes nothing and reports 0 rows, whereas MediaStore updates the matching rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    private companion object {
        val COLUMNS = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DURATION,
        )
        val MIME_TYPES = mapOf(
            "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "png" to "image/png", "gif" to "image/gif",
            "webp" to "image/webp", "heic" to "image/heic", "bmp" to "image/bmp",
            "mp4" to "video/mp4", "3gp" to "video/3gpp", "mkv" to "video/x-matroska", "webm" to "video/webm",
            "mov" to "video/quicktime",
        )
    }
}
