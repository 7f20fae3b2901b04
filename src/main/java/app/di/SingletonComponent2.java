/*
 * Wires the application's dependency graph in the Dagger Hilt component shape. The singleton
 * component creates three memoized providers, for an AppLogger, a Glide RequestManager and an
 * AppContainer, and each lower scope keeps references back up the chain: retained, then activity,
 * then fragment, with view model components built from the activity's factory. Each builder needs
 * its one input set before build. Fragments receive the shared AppLogger by field assignment. View
 * models are created on each request by integer-switched providers that all read the shared
 * AppContainer. View model class names appear both in the activity's key set and in the view model
 * map, and the two must match.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import dagger.internal.MapBuilder;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ClutterFlyApp;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.MainActivity;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent.ConsentFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent.ConsentViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.SpecificDraleLioGroupFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.SpecificWelteRelGroupFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback.FeedbackFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback.FeedbackFragment_MembersInjector;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback.FeedbackViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesListFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SpecificSimilarPhotosGroupFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash.SplashFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash.SplashViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.fentalor.FentaLorFragment;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.fentalor.WhatsAppViewModel;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.utils.MyExtFunctionsKt;
import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.viewmodels.StorageViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.di2.AppContainer;

import dialog.ImagePreviewDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;

import logging.AppLogger;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import shared.SharedModule;

/**
 * Root component, created by the supplier in GeneratedApplication with the module that wraps the
 * Application; every subcomponent below keeps a reference to it to reach the three singleton
 * providers.
 */
public final class SingletonComponent2 extends SingletonComponent {
  /**
   * The only source of Application and Context for the providers; they read it through the Hilt
   * module factory methods rather than through a stored Application field.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Field initializers run before the constructor body, so this self-reference is already set when
   * initialize passes it to each SwitchingProvider.
   */
  public final SingletonComponent2 singletonCImpl = this;

  /**
   * Memoized AppLogger from SwitchingProvider case 0; all FragmentCImpl inject methods except
   * injectGlideTarget read it, so those fragments share one logger.
   */
  public Provider<AppLogger> permissionStoreProvider;

  /**
   * Memoized RequestManager from case 1, created from the application context.
   */
  public Provider<RequestManager> glideRequestManagerProvider;

  /**
   * Memoized AppContainer from case 2; every view model that ViewModelSwitchingProvider builds
   * receives this one instance.
   */
  public Provider<AppContainer> localDataProvider;

  public SingletonComponent2(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // This must run in the constructor, because subcomponents and injectors call get on the three
    // fields and would hit null if the fields were unset.
    initialize(applicationContextModuleParam);

  }

  /**
   * Nothing is built here; each provider only records its id, and the first get on the wrapper
   * builds the object and caches it for later calls.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Singleton-scoped providers are wrapped in DoubleCheck unless they already are one.
    Provider<AppLogger> permissionStore = new SwitchingProvider<>(singletonCImpl, 0);
    // The value was just created as a SwitchingProvider, so this test is always true and the wrap
    // always happens.
    this.permissionStoreProvider = !(permissionStore instanceof DoubleCheck) ? DoubleCheck.provider(permissionStore) : permissionStore;
    Provider<RequestManager> glideRequestManager = new SwitchingProvider<>(singletonCImpl, 1);
    // Ids 0, 1 and 2 must match the case labels in SwitchingProvider.get; a wrong id is not caught
    // here but throws AssertionError on the first get.
    this.glideRequestManagerProvider = !(glideRequestManager instanceof DoubleCheck) ? DoubleCheck.provider(glideRequestManager) : glideRequestManager;
    Provider<AppContainer> localData = new SwitchingProvider<>(singletonCImpl, 2);
    this.localDataProvider = !(localData instanceof DoubleCheck) ? DoubleCheck.provider(localData) : localData;
  }

  /**
   * GeneratedApplication.onCreate calls this once at startup; it assigns no fields on the app.
   */
  @Override
  public void injectApp(ClutterFlyApp clutterFlyApp) {
  }

  /**
   * Contributes nothing to this multibinding; the empty set is immutable, so callers cannot add to
   * it.
   */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }

  /**
   * Each call returns a new builder, and each build on it makes a separate ActivityRetainedCImpl
   * with its own memoized lifecycle.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilderImpl(singletonCImpl);
  }

  /**
   * Holds only the singleton container; build creates an ActivityRetainedCImpl.
   */
  public static final class ActivityRetainedCBuilderImpl
      implements
      ActivityRetainedComponentBuilder {
    public final SingletonComponent2 singletonCImpl;

    public ActivityRetainedCBuilderImpl(SingletonComponent2 singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      // No input is required, so build always succeeds and never reuses an earlier instance.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * The activity field is mutable and starts null; activity sets it before build.
   */
  public static final class ActivityCBuilderImpl
      implements
      ActivityComponentBuilder {
    public final SingletonComponent2 singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilderImpl(SingletonComponent2 singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilderImpl activity(Activity activity) {
      // Null is rejected at once with NullPointerException; returning this lets the caller chain
      // into build.
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Fails with this message if build is reached without a prior activity call.
      Objects.requireNonNull(activity, "activity must be set");
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Captures the whole component chain for fragment scope. The fragment field stays null until
   * fragment sets it.
   */
  public static final class FragmentCBuilderImpl
      implements
      FragmentComponentBuilder {
    public final SingletonComponent2 singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilderImpl(SingletonComponent2 singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilderImpl fragment(Fragment fragment) {
      // Same contract as the activity builder: null throws at once, and the builder is returned
      // for chaining.
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // A build without a fragment throws NullPointerException carrying this message.
      Objects.requireNonNull(fragment, "fragment must be set");
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * The saved state handle is set by the Hilt runtime, and ViewModelCImpl ignores it apart from
   * passing it to initialize.
   */
  public static final class ViewModelCBuilderImpl
      implements
      ViewModelComponentBuilder {
    public final SingletonComponent2 singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public SavedStateHandle savedStateHandle;

    public ViewModelCBuilderImpl(SingletonComponent2 singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilderImpl savedStateHandle(SavedStateHandle handle) {
      // A null handle throws here rather than later at build.
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Guards a build made before the handle was supplied.
      Objects.requireNonNull(savedStateHandle, "savedStateHandle must be set");
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Activity-scoped component; it holds the singleton and retained components so it can build
   * fragment components and the view model factory for its activity.
   */
  public static final class ActivityCImpl extends ActivityComponent {
    public final SingletonComponent2 singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to each FragmentCBuilderImpl so that fragment components can reach
     * this activity's factory.
     */
    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(SingletonComponent2 singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Reached from MainActivityInjector, whose injected flag limits this to one call per activity
     * instance; no fields are assigned.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A fresh builder per call, sharing this activity's chain; the caller sets the fragment
      // before build.
      return new FragmentCBuilderImpl(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds a new factory on every call from three parts: the Application, the set of view model
     * class names that the Hilt factory may create through getHiltViewModelMap, and a
     * ViewModelCBuilderImpl that makes a ViewModelCImpl for each creation.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
        ) {
      Application app = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
      // The provide method is non-nullable by contract, so a null stops here with this message
      // instead of reaching the factory.
      Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
      // Capacity 14 covers the 13 literal names plus the feedback key added in the middle.
      ArrayList<String> list = new ArrayList<>(14);
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent.ConsentViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelViewModel");
      // This key comes from the view model's generated key module instead of a literal; for
      // lookups to work it must equal the FeedbackViewModel key used in getHiltViewModelMap.
      String feedbackKey = FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide();
      // Set elements may not be null, so a null key fails here.
      Objects.requireNonNull(feedbackKey, "Set contributions cannot be null");
      list.add(feedbackKey);
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash.SplashViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.viewmodels.StorageViewModel");
      list.add("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.fentalor.WhatsAppViewModel");
      // Worked case: the list holds 14 names, so the third branch runs, copying them into a
      // HashSet (which drops any repeated name) and wrapping it read-only; the first two branches
      // only cover zero or one name.
      Set<String> viewModelKeys = list.isEmpty() ? Collections.emptySet()
          : list.size() == 1 ? Collections.singleton(list.get(0))
          : Collections.unmodifiableSet(new HashSet<>(list));
      // Each build on this builder yields a new ViewModelCImpl with its own fourteen providers.
      ViewModelCBuilderImpl viewModelCBuilder = new ViewModelCBuilderImpl(singletonCImpl, activityRetainedCImpl);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(app, viewModelKeys, viewModelCBuilder);
    }
  }

  /**
   * Fragment-scoped component; each inject method writes the singleton AppLogger into one fragment
   * type's field, so all these fragments hold the same logger instance.
   */
  public static final class FragmentCImpl extends FragmentComponent {
    public final SingletonComponent2 singletonCImpl;

    public final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonComponent2 singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectBlurImagesFragment(BlurImagesFragment blurImagesFragment) {
      // The DoubleCheck wrapper returns the same AppLogger on every get; only the first get in the
      // process constructs it.
      blurImagesFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void injectDuplicateListFragment(
        DraleLioListFragment draleLioListFragment) {
      draleLioListFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    /**
     * Several overloads share the name inject, and Java picks one by the fragment's static type; a
     * new fragment type needs its own method here matching one declared in FragmentComponent.
     */
    @Override
    public void inject(
        WelteRelListFragment welteRelListFragment) {
      welteRelListFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void injectFeedbackFragment(FeedbackFragment feedbackFragment) {
      // Goes through FeedbackFragment_MembersInjector instead of a direct field write, passing the
      // same shared AppLogger.
      FeedbackFragment_MembersInjector.injectFLog(feedbackFragment, singletonCImpl.permissionStoreProvider.get());
    }

    @Override
    public void inject(NotesFragment notesFragment) {
      notesFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void injectDrasaVanListFragment(
        DrasaVanListFragment drasaVanListFragment) {
      drasaVanListFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void injectFragment(ScreenShotsListFragment screenShotsListFragment) {
      screenShotsListFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void inject(
        SimilarImagesListFragment similarImagesListFragment) {
      similarImagesListFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void injectFentaLorFragment(FentaLorFragment fentaLorFragment) {
      // This fragment's field is named logger rather than fLog, yet it gets the same AppLogger.
      fentaLorFragment.logger = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void injectAllMediaFragment(AllMediaFragment allMediaFragment) {
      allMediaFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void injectConsentFragment(ConsentFragment consentFragment) {
      consentFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      homeFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      splashFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void injectSpecificGroupFragment(
        SpecificDraleLioGroupFragment specificDraleLioGroupFragment) {
      // Group detail fragments receive the same logger as their list fragments.
      specificDraleLioGroupFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void inject(
        SpecificWelteRelGroupFragment specificWelteRelGroupFragment) {
      specificWelteRelGroupFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void injectSpecificRelatedPhotosGroupFragment(
        SpecificRelatedPhotosGroupFragment specificRelatedPhotosGroupFragment) {
      specificRelatedPhotosGroupFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    @Override
    public void inject(
        SpecificSimilarPhotosGroupFragment specificSimilarPhotosGroupFragment) {
      specificSimilarPhotosGroupFragment.fLog = singletonCImpl.permissionStoreProvider.get();
    }

    /**
     * The get still makes the memoized wrapper build the Glide RequestManager on its first call.
     */
    @Override
    public void injectGlideTarget(ImagePreviewDialog imagePreviewDialog) {
      // The request manager is resolved but not assigned to the dialog.
      RequestManager requestManager = singletonCImpl.glideRequestManagerProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(
        ) {
      // Delegates to the host activity, so a fragment and its activity get factories built the
      // same way; each call still constructs a new factory.
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * View-model-scoped component; it keeps one switching provider per view model type and none is
   * memoized, so each get constructs a new view model.
   */
  public static final class ViewModelCImpl extends ViewModelComponent {
    public final SingletonComponent2 singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to each ViewModelSwitchingProvider alongside the outer components.
     */
    public final ViewModelCImpl viewModelCImpl = this;

    public Provider<AllMediaViewModel> allMediaViewModelProvider;

    public Provider<BlurImagesViewModel> blurImagesViewModelProvider;

    public Provider<ConsentViewModel> consentViewModelProvider;

    public Provider<DraleLioViewModel> draleLioViewModelProvider;

    public Provider<WelteRelViewModel> welteRelViewModelProvider;

    public Provider<FeedbackViewModel> feedbackViewModelProvider;

    public Provider<HomeViewModel> homeViewModelProvider;

    public Provider<NotesViewModel> notesViewModelProvider;

    public Provider<DrasaVanViewModel> drasaVanViewModelProvider;

    public Provider<ScreenShotsViewModel> screenShotsViewModelProvider;

    public Provider<SimilarImagesViewModel> similarImagesViewModelProvider;

    public Provider<SplashViewModel> splashViewModelProvider;

    public Provider<StorageViewModel> storageViewModelProvider;

    public Provider<WhatsAppViewModel> whatsAppViewModelProvider;

    public ViewModelCImpl(SingletonComponent2 singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle viewModelStoreOwnerParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      // Providers are created in the constructor so that getHiltViewModelMap never sees null
      // entries.
      initialize(viewModelStoreOwnerParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle viewModelStoreOwnerParam) {
      // Ids 0 to 13 are positional and must match the case labels in
      // ViewModelSwitchingProvider.get; the cast there is unchecked, so a swapped id only fails
      // with ClassCastException where the result is used.
      this.allMediaViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.blurImagesViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.consentViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.draleLioViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.welteRelViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.feedbackViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.homeViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.notesViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.drasaVanViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.screenShotsViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.similarImagesViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.splashViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.storageViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.whatsAppViewModelProvider = new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    /**
     * Keys are fully qualified class names, and they must equal the strings in
     * ActivityCImpl.getHiltInternalFactoryFactory. A mismatch leaves a view model in one structure but not the
     * other. A repeated key would overwrite the earlier provider.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Pre-sized for the 14 puts below, one per provider field.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(14);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.allmedia.AllMediaViewModel", allMediaViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesViewModel", blurImagesViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.consent.ConsentViewModel", consentViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.dralelio.DraleLioViewModel", draleLioViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.welterel.WelteRelViewModel", welteRelViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.menu.feedback.FeedbackViewModel", feedbackViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.home.HomeViewModel", homeViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.notes.NotesViewModel", notesViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.DrasaVanViewModel", drasaVanViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.screenshots.ScreenShotsViewModel", screenShotsViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.similarimages.SimilarImagesViewModel", similarImagesViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.splash.SplashViewModel", splashViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.viewmodels.StorageViewModel", storageViewModelProvider);
      mapBuilder.put("com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.fentalor.WhatsAppViewModel", whatsAppViewModelProvider);
      return mapBuilder.build();
    }

    /**
     * Builds the view model picked by id on every get; it keeps only the singleton component,
     * since each constructor needs no more than the shared AppContainer and, for most,
     * SharedModule.provide().
     */
    public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      public final SingletonComponent2 singletonCImpl;

      public final int id;

      public ViewModelSwitchingProvider(SingletonComponent2 singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: homeViewModelProvider was created with id 6, so its get takes case 6 and
        // returns a new HomeViewModel built from the shared AppContainer.
        switch (id) {
          case 0:
          return (T) new AllMediaViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 1:
          return (T) new BlurImagesViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 2:
          return (T) new ConsentViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 3:
          return (T) new DraleLioViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 4:
          return (T) new WelteRelViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 5:
          return (T) new FeedbackViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 6:
          return (T) new HomeViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 7:
          return (T) new NotesViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 8:
          return (T) new DrasaVanViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 9:
          return (T) new ScreenShotsViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 10:
          return (T) new SimilarImagesViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          case 11:
          return (T) new SplashViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          // The only case built without SharedModule.provide().
          case 12:
          return (T) new StorageViewModel(singletonCImpl.localDataProvider.get());

          case 13:
          return (T) new WhatsAppViewModel(singletonCImpl.localDataProvider.get(), SharedModule.provide());

          // Only reached for an id outside 0 to 13; initialize never passes one.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component; holds one memoized ActivityRetainedLifecycle and gives out activity
   * component builders that all share this instance.
   */
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    public final SingletonComponent2 singletonCImpl;

    /**
     * Self-reference passed to the activity builders and to the lifecycle provider.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl = this;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonComponent2 singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // Called from the constructor so activityRetainedLifecycleProvider is set before
      // getActivityRetainedLifecycle can be called.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      Provider<ActivityRetainedLifecycle> lifecycleProvider = new ActivityRetainedSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0);
      // The DoubleCheck wrap is what makes getActivityRetainedLifecycle return the same lifecycle
      // object for the life of this component.
      this.activityRetainedLifecycleProvider = !(lifecycleProvider instanceof DoubleCheck) ? DoubleCheck.provider(lifecycleProvider) : lifecycleProvider;
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder per call; every activity component it builds shares this retained component
      // and its lifecycle.
      return new ActivityCBuilderImpl(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Its get depends on nothing but the factory and returns a new lifecycle on each call;
     * uniqueness comes only from the DoubleCheck wrapper in initialize.
     */
    public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      public ActivityRetainedSwitchingProvider(SingletonComponent2 singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Singleton-level switch: each get builds the object for its id anew, so the DoubleCheck
   * wrappers from initialize are what keep each id to one shared instance.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final SingletonComponent2 singletonCImpl;

    public final int id;

    public SwitchingProvider(SingletonComponent2 singletonCImpl, int id) {
      this.singletonCImpl = singletonCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: {
          // Case 0: the AppLogger gets the Application, a fixed tag string, and the values that
          // providesAppVersion and providesAppVersionCode return for that application.
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);
          Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
          return (T) new AppLogger(application, "MASTER_PERM", MyExtFunctionsKt.providesAppVersion(application),
              MyExtFunctionsKt.providesAppVersionCode(application));
        }

        case 1: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          // With an application context, Glide returns a RequestManager bound to the application
          // lifecycle rather than to any activity or fragment.
          RequestManager requestManager = Glide.with(context);
          return (T) requestManager;
        }

        case 2: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
          Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
          // Given the application context rather than an activity, since this single instance is
          // shared by every view model.
          return (T) new AppContainer(context);
        }

        // Only ids 0, 1 and 2 are valid, matching the three created in initialize.
        default: throw new AssertionError(id);
      }
    }
  }
}
