/*
 * Wraps one non-null object as a cache key: the disk digest comes from the object's toString text,
 * while equality and hashing defer to the object itself.
 */
package cache.key;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        this.object = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the text counts here, so ObjectKey(1) and ObjectKey("1") feed identical bytes to
        // the digest yet are not equal.
        String id = object.toString();
        byte[] bytes = id.getBytes(CHARSET);
        messageDigest.update(bytes);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ObjectKey{object=");
        sb.append(object);
        sb.append('}');
        return sb.toString();
    }
}
