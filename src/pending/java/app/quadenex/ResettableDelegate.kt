/*
 * Stores one T for a delegated property; its non-null Any thisRef rules out top-level and local
 * properties, which pass null.
 */
package app.quadenex

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ResettableDelegate<T>(initial: T) : ReadWriteProperty<Any, T> {
    private var value: T = initial
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }

}
