/*
 * Named log sink that passes info and warn to whatever getLogger resolves: the delegate once it is
 * set, otherwise the shared no-op instance in nop mode, otherwise a lazily created RecordingLogger
 * fed from the event queue. hasLogMethod uses reflection to find out, once, whether the delegate
 * has a public log(LogEvent) method. Equality and hash code depend only on the name.
 */
package app.logging;

import androidx.navigation.RecordingLogger;

import java.lang.reflect.Method;
import java.util.Queue;

import logapi.LogSink;
import logevent.LogEvent;
import logevent.PendingEvent;

public class DelegatingLogger implements LogSink {
    /**
     * volatile so that a delegate assigned by another thread is seen by getLogger on its next
     * call.
     */
    public volatile LogSink delegate;
    /**
     * Stays null until hasLogMethod first runs, then holds TRUE or FALSE, and the lookup is not
     * repeated.
     */
    public Boolean logMethodCached;
    public Method logMethod;
    public RecordingLogger fallbackLogger;
    public final String name;
    public Queue<PendingEvent> eventQueue;
    public final boolean nopMode;

    public DelegatingLogger(String str, Queue<PendingEvent> eventQueue, boolean nopMode) {
        this.name = str;
        this.eventQueue = eventQueue;
        this.nopMode = nopMode;
    }

    public LogSink getLogger() {
        if (this.delegate != null) {
            return this.delegate;
        }
        if (this.nopMode) {
            return NopLogger.INSTANCE;
        }
        // Created on first need and reused until a delegate is set.
        if (this.fallbackLogger == null) {
            this.fallbackLogger = new RecordingLogger(this, this.eventQueue);
        }
        return this.fallbackLogger;
    }

    public boolean hasLogMethod() {
        Boolean bool = this.logMethodCached;
        if (bool != null) {
            return bool;
        }
        try {
            // getMethod finds only public methods, inherited ones included; when none matches,
            // FALSE is cached.
            Method method = this.delegate.getClass().getMethod("log", LogEvent.class);
            this.logMethod = method;
            this.logMethodCached = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.logMethodCached = Boolean.FALSE;
        }
        return this.logMethodCached.booleanValue();
    }

    @Override
    public void info(String str) {
        getLogger().info(str);
    }

    @Override
    public void warn(String str) {
        getLogger().warn(str);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj != null && DelegatingLogger.class == obj.getClass() && this.name.equals(((DelegatingLogger) obj).name));
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }
}
