/*
 * Plays the video whose URI string arrives as a navigation argument, in a VideoView with an
 * attached MediaController. A loading bar is shown first, and the player's prepared and error
 * listeners hide it. The close icon is handled by FragmentClickListener.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dialog

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import android.widget.MediaController
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentVideoPlayerDialogBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.gone
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.show
import dialog.VideoPlayerDialogArgs
import app.ui.handlers.FragmentClickListener

class VideoPlayerDialogFragment : Fragment(R.layout.fragment_video_player_dialog) {
    private val binding by FragmentViewBindingDelegate(FragmentVideoPlayerDialogBinding::class.java, this)
    private val args: VideoPlayerDialogArgs by navArgs()
    private lateinit var mediaController: MediaController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Greater than M means API 24 and up get progressBar. On API 23 and below, for example
        // SDK_INT 23, progressBarForLowDevices is shown instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            binding.apply {
                progressBar.show()
            }
        } else {
            binding.progressBarForLowDevices.show()
        }
        mediaController = MediaController(requireActivity())
        mediaController.setAnchorView(binding.videoView)
        val videoView = binding.videoView
        binding.videoView.apply {
            // Returning false leaves the error unhandled, so VideoView goes on to its default
            // error reporting.
            setOnErrorListener { _, _, _ ->
                binding.progressBar.hide()
                false
            }
            // Hides both bars, because only one of them was shown, depending on API level.
            setOnPreparedListener {
                binding.progressBar.hide()
                binding.progressBarForLowDevices.gone()
            }
        }
        videoView.setMediaController(mediaController)
        val uri = Uri.parse(args.uri)
        videoView.setVideoURI(uri)
        videoView.requestFocus()
        // start may be called before preparation finishes; VideoView keeps the play request and
        // begins playing once it is prepared.
        videoView.start()
        binding.closeIv.setOnClickListener(FragmentClickListener(this))
    }
}
