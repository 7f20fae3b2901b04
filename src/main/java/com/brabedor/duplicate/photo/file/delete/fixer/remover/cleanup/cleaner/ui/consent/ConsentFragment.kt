/*
 * Shows the consent screen. After logging its creation, it sets the continue button to store a
 * destination change in preferences and then move to onboarding, and sets two text links to open
 * web pages. The layout is passed in through the constructor and bound by the view-binding
 * delegate, and Hilt supplies the logger before the view exists.
 */
package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.safeNavigate
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentConsetBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.PRIVACY_POLICY_URL
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.TERMS_AND_CONDITIONS_URL
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.changeDestinationInPrefs
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.openWebUrl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger

/**
 * Extending the Hilt base class directly lets Hilt inject fLog during attach, before onViewCreated
 * reads it.
 */
@AndroidEntryPoint
class ConsentFragment : Hilt_ConsentFragment(R.layout.fragment_conset) {

    private val binding by FragmentViewBindingDelegate(FragmentConsetBinding::class.java, this)
    private val viewModel: ConsentViewModel by viewModels()

    @Inject
    lateinit var fLog: AppLogger

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call skips logging when writer is null instead of failing.
        fLog.writer?.write("Consent Screen Created")
        binding.apply {
            continueButton.setOnClickListener {
                // Runs in the fragment's lifecycle scope, so if the fragment is destroyed first,
                // neither step runs. The prefs update finishes before navigation starts, so the
                // first-time flag is already stored when home opens.
                lifecycleScope.launch {
                    changeDestinationInPrefs()
                    findNavController().safeNavigate(
                        ConsentFragmentDirections
                            .actionConsentFragmentToOnboardingFragment()
                    )
                }
            }
            // Both links go through openWebUrl with fixed addresses from Constants.kt.
            termsAndConditionsTv.setOnClickListener {
                // requireContext throws if the fragment is detached, but these listeners only fire
                // while the view is on screen, so a context is present.
                openWebUrl(requireContext(), TERMS_AND_CONDITIONS_URL)
            }
            privacyPolicyTv.setOnClickListener {
                openWebUrl(requireContext(), PRIVACY_POLICY_URL)
            }
        }
    }
}
