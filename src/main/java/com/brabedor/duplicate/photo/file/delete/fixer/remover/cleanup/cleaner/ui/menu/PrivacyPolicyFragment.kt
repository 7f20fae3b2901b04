package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.Fragment
import app.ui.handlers.FragmentClickListener
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentPrivacyPolicyBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.PRIVACY_POLICY_URL

/**
 * Shows the privacy policy web page; the back icon pops this screen (FragmentClickListener).
 */
class PrivacyPolicyFragment : Fragment(R.layout.fragment_privacy_policy) {

    private val binding: FragmentPrivacyPolicyBinding by FragmentViewBindingDelegate(FragmentPrivacyPolicyBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backIv.setOnClickListener(FragmentClickListener(this))
        binding.webView.loadUrl(PRIVACY_POLICY_URL)
    }
}
