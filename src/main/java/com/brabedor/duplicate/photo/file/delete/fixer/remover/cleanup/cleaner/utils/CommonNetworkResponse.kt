/*
 * Sealed result states for a network call: Loading and Empty carry nothing, Failure holds the
 * error, Success holds the data.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils

sealed class CommonNetworkResponse<out T> {
    object Loading : CommonNetworkResponse<Nothing>()
    object Empty : CommonNetworkResponse<Nothing>()
    data class Failure(val error: Throwable) : CommonNetworkResponse<Nothing>()
    data class Success<T>(val data: T) : CommonNetworkResponse<T>()
}
