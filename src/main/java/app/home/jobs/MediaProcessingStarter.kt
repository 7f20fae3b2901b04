/*
 * Starts media scanning by enqueueing work on the core's scan scheduler from a non-suspending
 * call.
 */
package app.home.jobs

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel

class MediaProcessingStarter(
    private val viewModel: HomeViewModel
) {

    fun run() {
        viewModel.clutterFlyCore.getScanScheduler().enqueue()
    }

}
