/*
 * Key-set view over a MultiMap's backing map, in which each value is a Collection. Queries
 * delegate to map.keySet(), while remove also keeps owner.totalSize equal to the number of stored
 * values.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class KeySetView extends MapBasedView {

    public final MultiMap owner;

    public KeySetView(MultiMap owner, Map map) {
        super(map);
        this.owner = owner;
    }

    @Override
    public final void clear() {
        // Removes one entry at a time through EntryIterator, so whatever its remove() does runs
        // once per key.
        for (Iterator iter = iterator(); iter.hasNext();) {
            EntryIterator t = (EntryIterator) iter;
            t.next();
            t.remove();
        }
    }

    @Override
    public final boolean containsAll(Collection<?> c) {
        return map.keySet().containsAll(c);
    }

    @Override
    public final boolean equals(Object o) {
        return (this == o) || map.keySet().equals(o);
    }

    @Override
    public final int hashCode() {
        return map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        Iterator itor = map.entrySet().iterator();
        return new EntryIterator(this, itor);
    }

    @Override
    public final boolean remove(Object key) {
        // The removed collection is cleared, so any holder of the same reference sees it empty.
        // For example, a key holding 3 values lowers totalSize by 3 and returns true; a key with
        // an empty collection returns false.
        Collection c = (Collection) map.remove(key);
        if (c != null) {
            int size = c.size();
            c.clear();
            owner.totalSize -= size;
            return size > 0;
        }
        return false;
    }

}
