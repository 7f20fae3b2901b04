/*
 * A screen that collects a feedback message and an email address, checks them, and submits them
 * through the view model together with device details and, if the user ticked the option, the
 * logger's contents. Clicks go through listener objects into the companion's static entry points,
 * which call back into the fragment's private extension members. Results come back on a flow
 * collected in lifecycleScope. Loading blocks touch and shows the spinner. Success clears the log
 * and leaves the screen, while Failure restores the button and writes the error to the log before
 * warning the user.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback

import android.os.Build
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentFeedbackBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.CommonNetworkResponse
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.disableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.enableTouch
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.getStringFromResource
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.hide
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.isValidEmail
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.showFullStringDialogWithCustomTitleAndMessage
import dagger.hilt.android.AndroidEntryPoint
import dialog.FeedbackWarningDialog
import app.ui.handlers.FragmentClickListener
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import logging.AppLogger
import logging.AppLog
import javax.inject.Inject
import feedback.FeedbackCallback
import app.network.feedback.FeedbackData
import java.io.PrintWriter
import java.io.StringWriter

@Keep
@AndroidEntryPoint
class FeedbackFragment : Hilt_FeedbackFragment(R.layout.fragment_feedback),
    FeedbackCallback {

    /**
     * Read by events, validateData, sendUserFeedback and the progress helpers, all of which run
     * only once the view exists.
     */
    private val binding: FragmentFeedbackBinding by FragmentViewBindingDelegate(FragmentFeedbackBinding::class.java, this)
    /**
     * Scoped with viewModels(), so the same instance and its response flow survive configuration
     * changes of this fragment.
     */
    private val feedbackViewModel: FeedbackViewModel by viewModels()

    private var feedbackWarningDialogFragment: FeedbackWarningDialog? = null

    /**
     * Set by FeedbackFragment_MembersInjector when Hilt_FeedbackFragment injects on attach.
     */
    @Inject
    lateinit var fLog: AppLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance with this fragment as its FeedbackCallback; it is not
        // shown anywhere in the shown code.
        feedbackWarningDialogFragment = FeedbackWarningDialog(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips the write when the logger has no log file.
        fLog.logFile?.writeLine("FeedbackScreen Created")
        // The collector is started before the click listeners are wired, so it is already running
        // before any send can emit a response.
        subscribeObserver()
        events()
    }

    private fun events() {
        with(binding) {
            // 0 is back and 1 is send in FeedbackClickListener; the binding form of
            // FragmentClickListener toggles the logs tick.
            backIv.setOnClickListener(FeedbackClickListener(this@FeedbackFragment, 0))

            sendBtn.setOnClickListener(FeedbackClickListener(this@FeedbackFragment, 1))
            attachLogsBgLayout.setOnClickListener(FragmentClickListener(this))
        }
    }

    private fun FeedbackFragment.navigateBack() {
        findNavController().popBackStack()
    }

    private fun FeedbackFragment.onSendClick() {
        validateData()
    }


    /**
     * Joins the two build fields with a space. For example, MANUFACTURER "Acme" and MODEL "X1"
     * give "Acme X1".
     */
    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return "$manufacturer $model"
        }

    private fun sendUserFeedback() {
        // deviceVersion is the API level as text, so SDK_INT 33 becomes "33". Logs are read only
        // when the tick icon is visible; otherwise an empty string is sent.
        val f = FeedbackData(
            platformType = "Android",
            deviceName = deviceName,
            deviceVersion = Build.VERSION.SDK_INT.toString(),
            deviceMail = binding.emailEt.text.toString(),
            appVersion = "clutterflyapp",
            message = binding.feedbackMessageEt.text.toString(),
            logs = if (binding.isLogsAttachIv.isVisible) fLog.readLog() else ""
        )
        AppLog.log("LogsAttacted = ${fLog.readLog()} ")
        feedbackViewModel.sendFeedbackResponse(f)
    }


    private fun subscribeObserver() {
        // lifecycleScope follows the fragment's lifecycle rather than the view's, so collection
        // continues until the fragment is destroyed.
        lifecycleScope.launch {
            AppLog.log(Thread.currentThread().name)
            feedbackViewModel.feedbackResponse.collect {
                AppLog.log("feedback Collector = $it")
                // Any response state other than these three is ignored.
                when (it) {
                    is CommonNetworkResponse.Loading -> {
                        // Touch stays disabled until a Success or Failure arrives, because both of
                        // those branches call enableTouch.
                        disableTouch()
                        showProgress()
                    }

                    is CommonNetworkResponse.Success -> {
                        enableTouch()
                        // The log is reset only after a confirmed success, so a failed send leaves
                        // its contents in place.
                        fLog.reset()
                        val msg = getStringFromResource(R.string.lb_feedback_submitted_successfully)
                        // The title is empty, and the screen pops back only when the dialog's
                        // callback runs. The spinner is not hidden because the screen is leaving.
                        showFullStringDialogWithCustomTitleAndMessage("",msg){
                            findNavController().popBackStack()
                        }

                    }

                    is CommonNetworkResponse.Failure -> {
                        enableTouch()
                        // Restoring the send button lets the user try again.
                        hideProgress()

                        fLog.logFile?.writeLine(it.error.toString())
                        fLog.logFile?.writeLine("Failed")
                        fLog.append(it.error.localizedMessage)
                        // The stack trace is printed into an in-memory writer. It is flushed
                        // before toString so that all buffered text is included.
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        it.error.printStackTrace(pw)
                        pw.flush()
                        val st = sw.toString()
                        fLog.logFile?.writeLine(st)
                        val txt = getStringFromResource(R.string.lb_warning)
                        // Every failure is shown as the no-internet message, whatever the actual
                        // error was.
                        val msg = getStringFromResource(R.string.lb_no_internet_connection)
                        showFullStringDialogWithCustomTitleAndMessage(txt, msg) {}
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Swaps the send button for the playing animation; hideProgress below does the reverse.
     */
    fun showProgress() {
        binding.apply {
            sendBtn.hide()
            loadingAnim.show()
            loadingAnim.playAnimation()
        }
    }

    fun hideProgress() {
        binding.apply {
            sendBtn.show()
            loadingAnim.hide()
            loadingAnim.pauseAnimation()
        }
    }

    /**
     * The checks run in order: empty message, empty email, then invalid trimmed email. The first
     * one that fails shows its warning and stops, so with both fields empty only the feedback
     * warning appears. The feedback is sent only when all three checks pass.
     */
    private fun validateData() {
        binding.apply {
            if (feedbackMessageEt.text.isNullOrEmpty()) {
                val txt = getStringFromResource(R.string.lb_warning)
                val msg = getStringFromResource(
                    R.string.lb_please_enter_feedback
                )
                showFullStringDialogWithCustomTitleAndMessage(txt, msg) {}
            } else if (emailEt.text.isNullOrEmpty()) {
                val txt = getStringFromResource(R.string.lb_warning)
                val msg = getStringFromResource(
                    R.string.lb_enter_email
                )
                showFullStringDialogWithCustomTitleAndMessage(txt, msg) {}
            } else if (!isValidEmail(emailEt.text.trim())) {
                val txt = getStringFromResource(R.string.lb_warning)
                val msg = getStringFromResource(
                    R.string.lb_invalid_email
                )
                showFullStringDialogWithCustomTitleAndMessage(txt, msg) {}
            } else {
                sendUserFeedback()
            }
        }
    }

    /**
     * Callback from the warning dialog; it takes no action.
     */
    override fun onOkClick() {

    }

    /** Static entry points for FeedbackClickListener and FragmentClickListener (Java). */
    companion object {
        /**
         * with(fragment) supplies the receiver that the private member extension needs.
         */
        @JvmStatic
        fun navigateBack(fragment: FeedbackFragment, view: View) = with(fragment) { navigateBack() }

        @JvmStatic
        fun onSendClick(fragment: FeedbackFragment, view: View) = with(fragment) { onSendClick() }

        /**
         * The tick's visibility is the only record of the attach choice, and sendUserFeedback
         * reads it.
         */
        @JvmStatic
        fun toggleLogsAttachment(binding: FragmentFeedbackBinding, view: View) = binding.toggleLogsAttachment()

        private fun FragmentFeedbackBinding.toggleLogsAttachment() {
            // isVisible is false for both GONE and INVISIBLE, so either of those becomes VISIBLE
            // and VISIBLE becomes GONE.
            isLogsAttachIv.visibility =
                if (isLogsAttachIv.isVisible) View.GONE else View.VISIBLE
        }
    }
}
