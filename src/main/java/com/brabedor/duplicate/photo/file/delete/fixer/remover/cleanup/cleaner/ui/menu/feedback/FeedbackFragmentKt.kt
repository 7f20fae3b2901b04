/*
 * Declares one file-private tag constant for the feedback screen.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback

private const val TAG = "FeedbackScreen"
