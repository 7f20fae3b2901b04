/*
 * Fixed key-value pair for Map.Entry use. Both fields are final and setValue always throws
 * UnsupportedOperationException, though the key and value objects themselves may still be mutable.
 */
package app.core;

import java.io.Serializable;

public final class ImmutableEntry<K, V> extends AbstractMapEntry<K, V> implements Serializable {

    public final V value;

    public final K key;

    public ImmutableEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final K getKey() {
        return key;
    }

    @Override
    public final V getValue() {
        return value;
    }

    @Override
    public final V setValue(V value) {
        throw new UnsupportedOperationException();
    }

}
