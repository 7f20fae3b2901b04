package com.brabedor.clutterfly.core.datasource.db

import app.media2.MediaDao
import m1.z_2

/**
 * Declared abstract with no body for mediaDao(), so a subclass must supply the DAO.
 */
abstract class MediaDatabase : z_2() {
    abstract fun mediaDao(): MediaDao
}
