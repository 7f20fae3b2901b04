/*
 * Room database base class that exposes the media DAO for data access.
 */
package com.brabedor.clutterfly.core.datasource.db

import app.media2.MediaDao
import androidx.room.RoomDatabase

abstract class MediaDatabase : RoomDatabase() {
    abstract fun mediaDao(): MediaDao
}
