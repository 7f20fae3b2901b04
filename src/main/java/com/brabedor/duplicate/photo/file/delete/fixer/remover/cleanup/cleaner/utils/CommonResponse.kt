/*
 * Two-state progress result: Started carries nothing, Completed wraps the produced value.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

sealed class CommonResponse<out R> {
    data class Completed<T>(val data: T) : CommonResponse<T>()
    object Started : CommonResponse<Nothing>()
}
