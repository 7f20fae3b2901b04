/*
 * Room maps each constructor property to its named column, with id as primary key, and the DAO
 * reads rows back through this constructor in column order. The defaults allow an item to be built
 * without title, hashes, scores, duration or text length. The derived flags read only these
 * fields: the image-only ones need MEDIA_TYPE_IMAGE, and the two classifier flags need a strict
 * winner above 0.5. Blur 0.6 over clear 0.3 and note 0.1 is blur; a score of exactly 0.5, or a tie
 * at the top, is neither.
 */
package media.model

import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The Room entity of media_table, one property per column. hash is "" until the worker has
 * processed the item and "no_hash" when processing failed; pHash is the 49-char DCT string.
 */
@Entity(tableName = "media_table")
data class MediaItem(
    @PrimaryKey @ColumnInfo(name = "id") @JvmField val id: Long,
    @ColumnInfo(name = "name") @JvmField val name: String,
    @ColumnInfo(name = "title") @JvmField val title: String = "",
    @ColumnInfo(name = "size") @JvmField val size: Long,
    @ColumnInfo(name = "date_added") @JvmField val dateAdded: Long = 0,
    @ColumnInfo(name = "date_modified") @JvmField val dateModified: Long,
    @ColumnInfo(name = "media_type") @JvmField val mediaType: Int,
    @ColumnInfo(name = "mime_type") @JvmField val mimeType: String,
    @ColumnInfo(name = "uri") @JvmField val mediaUri: String,
    @ColumnInfo(name = "bucket_name") @JvmField val bucketName: String,
    @ColumnInfo(name = "hash_value") @JvmField val hash: String = "",
    @ColumnInfo(name = "p_hash_value") @JvmField val pHash: String = "",
    @ColumnInfo(name = "string_date_modified") @JvmField val formattedDateFull: String,
    @ColumnInfo(name = "modified_month_and_year_string") @JvmField val formattedDateMonthAndYear: String,
    @ColumnInfo(name = "num_of_duplicates") @JvmField val duplicateCount: Int = 0,
    @ColumnInfo(name = "height") @JvmField val height: Long,
    @ColumnInfo(name = "width") @JvmField val width: Long,
    @ColumnInfo(name = "blur_value") @JvmField val blurValue: Float = 0f,
    @ColumnInfo(name = "clear_value") @JvmField val clearValue: Float = 0f,
    @ColumnInfo(name = "note_value") @JvmField val noteValue: Float = 0f,
    @ColumnInfo(name = "video_duration") @JvmField val duration: Long? = null,
    @ColumnInfo(name = "image_text_length") @JvmField val imageTextLength: Int = 0,
) : ImageItem() {

    // A function, unlike isImage, so callers write isVideo(); both compare mediaType with
    // MediaStore's Files constants.
    fun isVideo(): Boolean = mediaType == MEDIA_TYPE_VIDEO

    // isScreenshot, isBlur and isNote all require this first, so videos never match them.
    val isImage: Boolean get() = mediaType == MEDIA_TYPE_IMAGE

    /** Screenshots: the folder or the file name says so. */
    val isScreenshot: Boolean
        get() = isImage && (bucketName.contains("Screenshot", true) || name.contains("Screenshot", true))

    /** Images the classifier scored blur above 0.5 and above both other labels. */
    val isBlur: Boolean get() = isImage && blurValue > 0.5f && blurValue > clearValue && blurValue > noteValue

    /** Images the classifier scored note above 0.5 and above both other labels. */
    val isNote: Boolean get() = isImage && noteValue > 0.5f && noteValue > blurValue && noteValue > clearValue

    // Unlike isScreenshot, this check is case-sensitive, looks only at the folder, and applies to
    // every media type, so WhatsApp videos count too.
    val isWhatsApp: Boolean get() = bucketName.contains("WhatsApp")
}
