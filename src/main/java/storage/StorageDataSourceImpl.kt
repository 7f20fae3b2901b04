/*
 * Reads every image and video row from the external MediaStore files table into StorageMediaModel
 * objects, and deletes a single media row by its URI and id. getAllMedia is a cold flow: each
 * collection emits Loading, runs the cursor query and the row mapping on the IO dispatcher, then
 * emits Success with the rows it read. The mediaUri string built while loading, the collection URI
 * with the row id appended, is the value deleteMedia later parses, so both methods rely on that
 * URI format.
 */
package storage

import android.content.Context
import android.net.Uri
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
import android.provider.MediaStore.MediaColumns.BUCKET_DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.DATA
import android.provider.MediaStore.MediaColumns.DATE_ADDED
import android.provider.MediaStore.MediaColumns.DATE_MODIFIED
import android.provider.MediaStore.MediaColumns.DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.DURATION
import android.provider.MediaStore.MediaColumns.HEIGHT
import android.provider.MediaStore.MediaColumns.MIME_TYPE
import android.provider.MediaStore.MediaColumns.SIZE
import android.provider.MediaStore.MediaColumns.TITLE
import android.provider.MediaStore.MediaColumns.WIDTH
import logging.AppLog
import media.model.MediaItem
import media.model.StorageMediaModel
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract.ResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The context is used only for its content resolver, in both the query and the delete.
 */
class StorageDataSourceImpl(private val context: Context) :
    MediaDataSource {
   /**
    * Nothing runs until the flow is collected, and each collector triggers a fresh query; flowOn
    * moves the query and emissions onto Dispatchers.IO while the collector keeps its own context.
    */
   override suspend fun getAllMedia(): Flow<ResultWrapper<MutableList<StorageMediaModel>>> =
       flow {
           emit(ResultWrapper.Loading)
           val mediaList = mutableListOf<StorageMediaModel>()
           // The "external" files collection covers all file kinds, so only the selection below
           // restricts rows to images and videos.
           val mediaCollection: Uri = MediaStore.Files.getContentUri("external")
           // The where clause is built by interpolating the column name and the two type
           // constants, so no selection arguments are passed; sorting by DATE_ADDED descending
           // puts the most recently added files first.
           val selection = "$MEDIA_TYPE=$MEDIA_TYPE_IMAGE OR $MEDIA_TYPE=$MEDIA_TYPE_VIDEO"
           val sortOrder = "$DATE_ADDED DESC"
           // A null projection asks for every column; if the resolver returns a null cursor the
           // let block is skipped and the flow emits Success with an empty list.
           val query = context.contentResolver.query(
               mediaCollection,
               null,
               selection,
               null,
               sortOrder
           )

           query?.let { cursor ->
               AppLog.d("GalleryMediaCount = ${cursor.count}")
               // Column indexes are looked up once before the loop; these lookups sit outside the
               // try, so a missing column throws out of the flow to the collector instead of being
               // logged.
               val idIndex = cursor.getColumnIndexOrThrow(_ID)
               val nameIndex = cursor.getColumnIndexOrThrow(DISPLAY_NAME)
               val titleIndex = cursor.getColumnIndexOrThrow(TITLE)
               val sizeIndex = cursor.getColumnIndexOrThrow(SIZE)
               val widthIndex = cursor.getColumnIndexOrThrow(WIDTH)
               val heightIndex = cursor.getColumnIndexOrThrow(HEIGHT)
               val dataIndex = cursor.getColumnIndexOrThrow(DATA)
               val dateAddedIndex = cursor.getColumnIndexOrThrow(DATE_ADDED)
               val dateModifiedIndex = cursor.getColumnIndexOrThrow(DATE_MODIFIED)
               val mediaTypeIndex = cursor.getColumnIndexOrThrow(MEDIA_TYPE)
               val mimeTypeIndex = cursor.getColumnIndexOrThrow(MIME_TYPE)
               val bucketNameIndex = cursor.getColumnIndexOrThrow(BUCKET_DISPLAY_NAME)
               val durationIndex = cursor.getColumnIndexOrThrow(DURATION)
               // An exception while reading rows is logged and ends the loop, but the rows already
               // added stay in the list and are still emitted.
               try {
                   while (cursor.moveToNext()) {
                       val id = cursor.getLong(idIndex)
                       // Null text columns become empty strings, so the model's name, title, mime
                       // type, bucket and path are never null.
                       val displayName = cursor.getString(nameIndex) ?: ""
                       val title = cursor.getString(titleIndex) ?: ""
                       val size = cursor.getLong(sizeIndex)
                       // MediaStore keeps these times in seconds; multiplying by 1000 gives
                       // milliseconds, so a stored 5 becomes 5000.
                       val dateAdded = cursor.getLong(dateAddedIndex) * 1000L
                       val dateModified = cursor.getLong(dateModifiedIndex) * 1000L
                       val mediaType = cursor.getInt(mediaTypeIndex)
                       val mimeType = cursor.getString(mimeTypeIndex) ?: ""
                       // The item URI is the collection URI with the id appended as a path
                       // segment, so id 42 adds "/42"; it is stored as a string in mediaUri.
                       val uri = android.net.Uri.withAppendedPath(
                           mediaCollection,
                           id.toString()
                       )
                       val bucketName =
                           cursor.getString(bucketNameIndex) ?: ""
                       val width = cursor.getLong(widthIndex)
                       val height = cursor.getLong(heightIndex)
                       // Duration is read only for video rows; image rows get null for
                       // videoDuration.
                       val duration =
                           if (mediaType == MEDIA_TYPE_VIDEO) {
                               AppLog.d("width = $width && height = $height")
                               cursor.getLong(durationIndex)
                           } else {
                               null
                           }
                       val path = cursor.getString(dataIndex) ?: ""
                       mediaList.add(
                           StorageMediaModel(
                               id = id,
                               name = displayName,
                               title = title,
                               size = size,
                               mediaType = mediaType,
                               mimeType = mimeType,
                               mediaUri = uri.toString(),
                               bucketName = bucketName,
                               dateAdded = dateAdded,
                               dateModified = dateModified,
                               path = path,
                               videoDuration = duration,
                               width = width,
                               height = height
                           )
                       )
                   }
               } catch (e: Exception) {
                   e.printStackTrace()
                   AppLog.e(e)
               }
               // The cursor is closed after the loop whether or not reading failed, because the
               // catch does not rethrow.
               cursor.close()
           }

           // Success carries whatever was collected: an empty list when no cursor came back, or
           // only the rows read before an error.
           emit(ResultWrapper.Success(mediaList))
       }.flowOn(Dispatchers.IO)

    /**
     * Returns true only when the resolver reports at least one deleted row; zero rows or any
     * exception gives false.
     */
    override suspend fun deleteMedia(mediaItem: MediaItem): Boolean {
        var success = true
        try {
            val contentResolver = context.contentResolver
            val uri = android.net.Uri.parse(mediaItem.mediaUri)
            // The row is targeted both by its own URI and by an _ID = ? argument built from
            // mediaItem.id, so the stored URI and the id must refer to the same row.
            val rowsDeleted = contentResolver.delete(uri, "$_ID = ?", arrayOf(mediaItem.id.toString()))
            if (rowsDeleted <= 0) {
                success = false
            }
        } catch (e: Exception) {
            AppLog.e(e)
            success = false
        }
        return success
    }
}
