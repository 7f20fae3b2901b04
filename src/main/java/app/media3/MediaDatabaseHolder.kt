/*
 * Process-wide holder for one nullable MediaDao, which stays null until a caller assigns it.
 */
package app.media3

import app.media2.MediaDao

object MediaDatabaseHolder {
    var mediaDao: MediaDao? = null
}
