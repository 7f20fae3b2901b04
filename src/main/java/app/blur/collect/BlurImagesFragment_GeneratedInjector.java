/*
 * Declares the injection method for BlurImagesFragment, which FragmentComponent implements.
 */
package app.blur.collect;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.blurimages.BlurImagesFragment;

/**
 * BaseFragment.inject casts its generated component to this type before injecting.
 */
public interface BlurImagesFragment_GeneratedInjector {
  void injectBlurImagesFragment(BlurImagesFragment blurImagesFragment);
}
