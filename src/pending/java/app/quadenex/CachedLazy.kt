/*
 * Returns the cache's value for key, or computes it with valueProvider and stores it when the
 * lookup gives null.
 */
package app.quadenex

class CachedLazy(val cache: Cache<Any, Any>, val key: Any, val valueProvider: () -> Any): () -> Any {
    override fun invoke(): Any {
        return cache[key] ?: valueProvider.invoke().also { cache[key] = it }
    }
}
