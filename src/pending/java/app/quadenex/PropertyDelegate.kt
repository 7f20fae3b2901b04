/*
 * Backs a delegated property with one stored T, and thisRef and property are ignored, so every
 * property using one instance shares its value.
 */
package app.quadenex

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PropertyDelegate<T : Any?>(initial: T) : ReadWriteProperty<Any, T> {
    private var value: T = initial
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        this.value = value
    }
}
