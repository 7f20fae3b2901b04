package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.Fragment
import app.ui.handlers.FragmentClickListener
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentTermsAndConditionsBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.TERMS_AND_CONDITIONS_URL

/**
 * Shows the terms and conditions web page; the back icon pops this screen (FragmentClickListener).
 */
class TermsAndConditionsFragment : Fragment(R.layout.fragment_terms_and_conditions) {

    private val binding: FragmentTermsAndConditionsBinding by FragmentViewBindingDelegate(FragmentTermsAndConditionsBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backIv.setOnClickListener(FragmentClickListener(this))
        binding.webView.loadUrl(TERMS_AND_CONDITIONS_URL)
    }
}
