/*
 * Sends user feedback over the network and exposes the outcome as a state flow that starts as
 * Empty. Each call to sendFeedbackResponse launches a coroutine in viewModelScope on the injected
 * dispatcher. That coroutine publishes Loading, then replaces it with either Success or Failure.
 * Observers collect feedbackResponse and see the latest of these states.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonNetworkResponse
import app.di2.AppContainer
import app.network.feedback.FeedbackData
import app.network.feedback.FeedbackResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.AppLog

@Keep
class FeedbackViewModel(
    private val clutterFlyCore: AppContainer,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Only this class writes to the flow; callers get it read-only through feedbackResponse.
     */
    private val _feedbackResponse = MutableStateFlow<CommonNetworkResponse<FeedbackResponse>>(CommonNetworkResponse.Empty)
    val feedbackResponse: StateFlow<CommonNetworkResponse<FeedbackResponse>> = _feedbackResponse

    fun sendFeedbackResponse(feedbackData: FeedbackData) {
        // Running on ioDispatcher keeps the network call off the main thread, and viewModelScope
        // cancels the job when the view model is cleared.
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                AppLog.log("runCatching")
                // Loading is set before the request starts, so a collector sees Loading first and
                // then a Success or Failure.
                _feedbackResponse.value = CommonNetworkResponse.Loading
                val httpClient = clutterFlyCore.httpClient.value
                val response = httpClient.sendFeedback(feedbackData)
                response
            }.onSuccess {
                AppLog.log("runCatching OnSuccess")
                // A null result from sendFeedback is reported as a Failure with a generic message,
                // not as a Success.
                if (it == null) {
                    _feedbackResponse.value = CommonNetworkResponse.Failure(Throwable("Something went wrong"))
                } else {
                    _feedbackResponse.value = CommonNetworkResponse.Success(it)
                }

            }.onFailure {
                // Any exception thrown while reading httpClient or sending is published unchanged
                // as the Failure cause.
                AppLog.log("runCatching OnFailure")
                AppLog.log("Error $it")
                AppLog.error(it)
                _feedbackResponse.value = CommonNetworkResponse.Failure(it)
            }

            AppLog.log("VM Thread = ${Thread.currentThread().name} $this")
        }.apply {
            // This runs once the launched job ends, whether it finished normally, failed or was
            // cancelled.
            invokeOnCompletion {
                AppLog.log("invokeOnCompletion Called ")
            }
        }
    }
}
