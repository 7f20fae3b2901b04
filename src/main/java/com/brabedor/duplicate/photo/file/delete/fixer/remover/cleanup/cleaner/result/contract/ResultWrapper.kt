/*
 * Models the state of a load for observers to switch on.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.result.contract

/**
 * State of a load: Loading until the data is there, then Success with it.
 */
sealed class ResultWrapper<out T> {
    /**
     * Nothing combined with out variance lets Loading stand in for any ResultWrapper<T>.
     */
    object Loading : ResultWrapper<Nothing>()
    data class Success<out T>(val data: T) : ResultWrapper<T>()
}
