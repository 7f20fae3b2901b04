/*
 * Immutable value for one storage media entry; as a data class it derives equals, hashCode, copy
 * and componentN from all fourteen constructor fields, and only videoDuration may be null.
 */
package media.model

data class StorageMediaModel(val id: Long,
                             val name: String,
                             val title: String,
                             val size: Long,
                             val dateAdded:Long,
                             val dateModified:Long,
                             val mediaType: Int,
                             val mimeType: String,
                             val mediaUri: String,
                             val bucketName: String,
                             val path: String,
                             val videoDuration: Long?,
                             val width: Long,
                             val height: Long,

)
