/*
 * Names the single member-injection entry point for SpecificRelatedPhotosGroupFragment, which the
 * fragment's component object must implement for the cast to succeed.
 */
package relatedphotos;

import com.brabedor.duplicate.photo.file.delete.fixer.remover.cleanup.cleaner.ui.drasavan.SpecificRelatedPhotosGroupFragment;

/**
 * BaseFragment.inject casts its generated component to this type before injecting.
 */
public interface SpecificRelatedPhotosGroupFragment_GeneratedInjector {
  void injectSpecificRelatedPhotosGroupFragment(SpecificRelatedPhotosGroupFragment specificRelatedPhotosGroupFragment);
}
