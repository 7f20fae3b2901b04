package app.bridge;

import me.y_2;

import r5.p_2;

public final class LazyFactoryDelegate implements me.e_2.a_2 {
    // The real factory is only resolved on the first call
    public final cd.e_2 lazy;

    public LazyFactoryDelegate(cd.e_2 lazy) {
        this.lazy = lazy;
    }

    @Override
    public final me.e_2 a(y_2 input) {
        cd.e_2 lazy = this.lazy;
        // Throws straight away if the delegate was built without a lazy value, before anything is
        // resolved.
        p_2.j(lazy, "$lazy");
        // Every call goes through getValue(), so the resolved factory is shared and the input is
        // passed on unchanged.
        return ((me.e_2.a_2) lazy.getValue()).a(input);
    }
}
