/*
 * Base logger type whose toString appends "(NOP)" to the runtime class name.
 */
package app.logging;

import java.io.Serializable;

import org.slf4j.Logger;

public abstract class BaseLogger implements Logger, Serializable {
    @Override
    public String toString() {
        return getClass().getName() + "(NOP)";
    }
}
