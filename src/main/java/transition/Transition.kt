package transition

import coil.request.ImageResult
import coil.transition.TransitionTarget

/**
 * Contract for applying a finished image request to its target, whether it succeeded or failed.
 */
interface Transition {

    /** Apply the actual transition to the [target]. */
    suspend fun transition(target: TransitionTarget, result: ImageResult)

}
