/*
 * Application class whose onCreate only runs the generated base class's startup.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner

import app.di.GeneratedApplication

class ClutterFlyApp : GeneratedApplication() {
    override fun onCreate() {
        super.onCreate()
    }
}
