/*
 * Writes the outcome of one query-info generation into its SignalEntry, then calls batch.leave(),
 * so the batch counts the request as finished whether it succeeded or failed.
 */
package ads.signals;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import app.core.SignalBatch;

public class SignalsCallback extends QueryInfoGenerationCallback {
    public SignalBatch batch;
    public SignalEntry entry;
    public SignalsCallback(SignalEntry entry, SignalBatch batch){
        this.batch = batch;
        this.entry = entry;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        // The result is stored before leave(), so the batch's done action can already read it.
        entry.queryInfo = queryInfo;
        batch.leave();
    }

    @Override
    public void onFailure(String error) {
        entry.error = error;
        batch.leave();
    }
}
