/*
 * Holds an input future, an exception type and a zzfln function through AbstractTransformFuture,
 * so that a matching exception can be mapped to a replacement value.
 */
package app.core;

import com.google.android.gms.internal.ads.zzfln;
import com.google.android.gms.internal.ads.zzfsm;

public final class ExceptionMapFuture<V, X extends Throwable>
        extends AbstractTransformFuture {

    public ExceptionMapFuture(zzfsm<? extends V> zzfsm,
                       Class<X> exceptionType, zzfln<? super X, ? extends V> function) {
        super(zzfsm, exceptionType, function);
    }

    @Override
    public final void setResult(Object result) {
        set((V) result);
    }

    /**
     * Casts the first argument to the function and applies it to the throwable; setResult then
     * completes this future with the returned value.
     */
    @Override
    public final Object applyFunction(Object r, Throwable x) {
        zzfln f =
                (zzfln) r;
        return f.apply(x);
    }

}
