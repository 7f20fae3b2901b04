/*
 * Maps ad unit IDs to their signal entries; the no-argument constructor uses an unordered HashMap.
 */
package ads.signals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SignalCache {
    public Map<String, SignalEntry> entries;

    public SignalCache(){
        this.entries = new HashMap<>();
    }

    public SignalCache(int initialCapacity){
        // Sized so initialCapacity entries fit under a 0.75 load factor; for example, 12 gives
        // (int)(12/0.75 + 1) = 17, and values below 3 just add one.
        this.entries = new LinkedHashMap<>(initialCapacity < 3 ? initialCapacity + 1 : (initialCapacity < 1073741824 ? (int) (initialCapacity / .75f + 1) : Integer.MAX_VALUE));
    }
}
