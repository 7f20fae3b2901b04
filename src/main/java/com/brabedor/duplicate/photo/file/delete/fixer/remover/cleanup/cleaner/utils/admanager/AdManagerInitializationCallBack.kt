package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager

/**
 * A basic callback that gets notified when admanager initialization is finished.
 */
interface AdManagerInitializationCallBack {

    /**
     * When [AdManagerInitializationCallBack] successfully initialized, this function will be called.
     */
    fun onInitializeSuccessful()

    /**
     * When [AdManagerInitializationCallBack] failed to initialized, this function will be called.
     */
    fun onInitializeFailed()
}
