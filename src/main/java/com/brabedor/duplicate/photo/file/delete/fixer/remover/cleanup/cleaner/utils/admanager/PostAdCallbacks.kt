package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.admanager

/**
 * Set through MainAdManager.setPostAdCallback, which drops it if mediation is not yet initialized.
 */
interface PostAdCallbacks {

    /**
     * This function will be triggered after ad close.
     */
    fun onAdDismiss()
}
