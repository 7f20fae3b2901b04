/*
 * Abstract base class whose j override passes its three arguments unchanged to o0_2.a_2.a.
 */
package ui.dispatch

import fd.f_2
import xd.o0_2
import xd.s1_2
import xd.u0_2

internal abstract class HandlerDispatcher : s1_2(), o0_2 {
    override fun j(time: Long, block: Runnable, context: f_2): u0_2 =
        o0_2.a_2.a(time, block, context)
}
