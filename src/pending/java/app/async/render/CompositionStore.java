package app.async.render;

import animation.AnimationComposition;
import smallcollections.CompactSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Shared composition cache keyed by String, with progress listeners; enabled starts false.
 */
public class CompositionStore {
    public boolean enabled = false;

    public final Set<ProgressListener> listeners = new CompactSet<>(0);
    public final Map<String, AnimationComposition> compositions = new HashMap<>();

    public interface ProgressListener {
        void onProgress(float progress);
    }
}
