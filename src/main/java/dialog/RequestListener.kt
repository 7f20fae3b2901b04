/*
 * Adapts Coil's ImageRequest.Listener to two plain callbacks: a failure runs onError and a success
 * runs onSuccess. Start and cancel are ignored, so a cancelled load runs neither.
 */
package dialog

import coil.request.ImageRequest
import coil.request.ImageResult

class RequestListener(
    val onError: () -> Unit,
    val onSuccess: () -> Unit,
) : ImageRequest.Listener {

    override fun onError(request: ImageRequest, throwable: Throwable) {
        onError.invoke()
    }

    override fun onStart(request: ImageRequest) {
        // Do nothing
    }

    override fun onCancel(request: ImageRequest) {
        // Do nothing
    }

    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
        onSuccess.invoke()
    }

}
