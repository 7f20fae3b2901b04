/*
 * Property delegate that keeps any value in its own field, starting at initialValue; each read
 * returns the last value set, unchecked.
 */
package delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ValueDelegate(private val initialValue: Any?) : ReadWriteProperty<Any, Any?> {
    private var value: Any? = initialValue

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        this.value = value
    }
}
