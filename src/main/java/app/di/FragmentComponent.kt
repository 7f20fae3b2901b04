/*
 * Declares the single fragment-level component type, which must implement every fragment injector
 * interface in the app. Each fragment's Hilt base casts its generated component to its own
 * injector, as BaseFragment.inject does with BlurImagesFragment_GeneratedInjector, so that cast
 * succeeds only if the interface is listed here. A newly injected fragment therefore needs its
 * injector added to this list. FragmentEntryPoint lets fragments obtain Hilt's view-model factory.
 */
package app.di

import app.home.jobs.HomeFragmentComponent
import app.notes.coroutines.NotesFragmentInjector
import app.screenshots.coroutines.ScreenShotsInjector
import app.ui.handlers.AllMediaFragmentComponent
import app.ui.observers.SimilarImagesComponent
import app.ui.observers.SpecificPhotosComponent
import app.blur.collect.BlurImagesFragment_GeneratedInjector
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent.ConsentFragment_GeneratedInjector
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment_GeneratedInjector
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.fentalor.FentaLorFragment_GeneratedInjector
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback.FeedbackFragment_GeneratedInjector
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash.SplashFragment_GeneratedInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import dialog.ImagePreviewDialog
import dralelio.DuplicateListFragmentInjector
import dralelio.SpecificGroupFragmentInjector
import relatedphotos.SpecificRelatedPhotosGroupFragment_GeneratedInjector
import welterel.SpecificWelteRelGroupInjector
import welterel.WelteRelListInjector

/**
 * Fragment component of SingletonComponent2 (FragmentCImpl): every Hilt fragment base casts its component to
 * its own injector interface.
 */
abstract class FragmentComponent : dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    FeedbackFragment_GeneratedInjector, HomeFragmentComponent, SplashFragment_GeneratedInjector,
    ConsentFragment_GeneratedInjector, DuplicateListFragmentInjector, SpecificGroupFragmentInjector,
    WelteRelListInjector, SpecificWelteRelGroupInjector, AllMediaFragmentComponent, SimilarImagesComponent,
    SpecificPhotosComponent, NotesFragmentInjector, ScreenShotsInjector, DrasaVanListFragment_GeneratedInjector,
    SpecificRelatedPhotosGroupFragment_GeneratedInjector, BlurImagesFragment_GeneratedInjector,
    FentaLorFragment_GeneratedInjector {
    /**
     * The injection method for ImagePreviewDialog is declared directly as a member rather than
     * through an injector interface, so callers reach it through the FragmentComponent type
     * itself.
     */
    abstract fun injectGlideTarget(imagePreviewDialog: ImagePreviewDialog)
}
