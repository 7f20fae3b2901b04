/*
 * Adapts a Kotlin Lazy into an OkHttp Call.Factory, so the wrapped factory is built when the first
 * request goes through rather than when this adapter is constructed.
 */
package app.bridge;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Request;

public final class LazyFactoryDelegate implements Call.Factory {
    // The real factory is only resolved on the first call
    public final Lazy lazy;

    public LazyFactoryDelegate(Lazy lazy) {
        this.lazy = lazy;
    }

    @Override
    public final Call newCall(Request input) {
        Lazy lazy = this.lazy;
        Intrinsics.checkNotNullParameter(lazy, "$lazy");
        return ((Call.Factory) lazy.getValue()).newCall(input);
    }
}
