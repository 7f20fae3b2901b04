/*
 * Holds an on/off flag, a set of listeners that take a float progress value, and a map from string
 * keys to MeanCalculator instances, none of which this class reads or updates itself.
 */
package app.async.render;

import androidx.collection.ArraySet;

import com.airbnb.lottie.utils.MeanCalculator;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CompositionStore {
    public boolean enabled = false;

    public final Set<ProgressListener> listeners = new ArraySet<>(0);
    public final Map<String, MeanCalculator> compositions = new HashMap<>();

    public interface ProgressListener {
        void onProgress(float progress);
    }
}
