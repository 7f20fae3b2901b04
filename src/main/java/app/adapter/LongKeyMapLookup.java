/*
 * Parses rawKey into a Long key for the lookup; non-numeric text throws NumberFormatException.
 */
package app.adapter;

import java.util.HashMap;

public final class LongKeyMapLookup {
    public static Object lookupLongKey(String rawKey, HashMap getterMap) {
        return getterMap.get(Long.parseLong(rawKey));
    }
}
