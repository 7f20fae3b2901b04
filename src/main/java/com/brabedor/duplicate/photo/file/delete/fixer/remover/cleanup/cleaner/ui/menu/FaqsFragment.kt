package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu

import android.os.Bundle
import android.view.View
import android.viewbinding.library.fragment.FragmentViewBindingDelegate
import androidx.fragment.app.Fragment
import app.ui.handlers.FragmentClickListener
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.databinding.FragmentFaqsBinding
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.FAQS_URL

/**
 * Shows the FAQ web page; the back icon pops this screen (FragmentClickListener).
 */
class FaqsFragment : Fragment(R.layout.fragment_faqs) {

    private val binding: FragmentFaqsBinding by FragmentViewBindingDelegate(FragmentFaqsBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backIv.setOnClickListener(FragmentClickListener(this))
        binding.webView.loadUrl(FAQS_URL)
    }
}
