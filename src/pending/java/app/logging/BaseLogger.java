package app.logging;

import java.io.Serializable;

import logapi.LogSink;

/**
 * Subclasses get a toString made of their class name plus a fixed marker.
 */
public abstract class BaseLogger implements LogSink, Serializable {
    @Override
    public String toString() {
        return getClass().getName() + "(NOP)";
    }
}
