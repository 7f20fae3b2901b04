/*
 * Builds the app-wide dependency component on demand through an ApplicationComponentManager, whose
 * supplier wraps this Application in an ApplicationContextModule, and hands it out through
 * generatedComponent. At startup, onCreate fetches that component and injects this instance, so
 * the concrete subclass must be a ClutterFlyApp or the cast fails.
 */
package app.di;

import android.app.Application;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ClutterFlyApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedApplication extends Application
    implements
        GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new SingletonComponent2(new ApplicationContextModule(GeneratedApplication.this));
        }
      });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((ApplicationComponent) componentManager.generatedComponent()).injectApp((ClutterFlyApp) this);
    // Injection happens before the superclass onCreate runs.
    super.onCreate();
  }
}
