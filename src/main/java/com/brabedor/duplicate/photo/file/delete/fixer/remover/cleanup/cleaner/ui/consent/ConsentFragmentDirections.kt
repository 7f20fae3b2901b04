package com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.R

/**
 * Where the consent screen leads. The action keeps its "onboarding" name, but there is no
 * onboarding screen: the graph points it at the dashboard (homeFragment).
 */
class ConsentFragmentDirections private constructor() {
    companion object {
        fun actionConsentFragmentToOnboardingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_consentFragment_to_onboardingFragment)
    }
}
