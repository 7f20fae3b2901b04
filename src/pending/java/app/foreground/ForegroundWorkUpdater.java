/*
 * Looks up a work spec by id in the work database. If the spec exists and its b() check passes, it
 * is recorded in the processor's g map and h collection under the d lock, and the updated h is
 * passed to i.b.
 */
package app.foreground;

import androidx.work.impl.WorkDatabase;

import h2.p_2;
import h2.q_2;
import h2.r_2;

public class ForegroundWorkUpdater implements Runnable {

    public final androidx.work.impl.foreground.a_2 mProcessor;
    public final String mWorkSpecId;
    public final WorkDatabase mWorkDatabase;

    public ForegroundWorkUpdater(
            androidx.work.impl.foreground.a_2 processor,
            WorkDatabase database,
            String workSpecId) {
        mProcessor = processor;
        mWorkDatabase = database;
        mWorkSpecId = workSpecId;
    }

    @Override
    public void run() {
        q_2 workSpecDao = mWorkDatabase.u();
        p_2 workSpec = ((r_2) workSpecDao).i(mWorkSpecId);
        // A missing spec or a false b() result ends the run with no change to the processor.
        if (workSpec == null || !workSpec.b()) {
            return;
        }
        synchronized (mProcessor.d) {
            mProcessor.g.put(mWorkSpecId, workSpec);
            mProcessor.h.add(workSpec);
            mProcessor.i.b(mProcessor.h);
        }
    }
}
