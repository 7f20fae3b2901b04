/*
 * Walks a ForwardListNode chain that starts at cache.head.d()!!.a(). next returns each node's b
 * and follows a(), and remove passes the a of the last returned value to cache.remove.
 */
package app.quadenex

import io.ktor.util.collections.internal.ForwardListNode
import nc.e_2

class CacheEntryIterator(val cache: Cache<Any, Any>) : MutableIterator<e_2<Any, Any>> {
    private var current : ForwardListNode<e_2<Any, Any>>? by ResettableDelegate(cache.head.d()!!.a())

    override fun hasNext(): Boolean = current != null

    private var lastReturned: e_2<Any, Any>? = null

    override fun next(): e_2<Any, Any> {

        // Throws once hasNext is false, because current is then null.
        val value = current!!.b!!
        lastReturned = value
        current = current?.a()
        return value
    }

    override fun remove() {
        // Removes the entry that next() returned last
        val value = lastReturned!!
        cache.remove(value.a)
    }
}
