/*
 * Collects query signals for interstitial and rewarded placements and reports them to a
 * SignalsHandler as a JSON string. collectSignals calls enter() on a SignalBatch before each
 * request, SignalsCallback calls leave() when that request completes, and SignalsRunnable, set as
 * the batch's done action, reads every entry from the shared store. Entries are keyed by ad unit
 * ID, so a repeated ID replaces its earlier entry.
 */
package ads.signals;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.SignalsHandler;

import java.util.HashMap;
import java.util.Map;

import app.core.SignalBatch;

import org.json.JSONObject;

public class SignalsCollector implements signals.SignalProvider{

    /**
     * The field is static but assigned by each constructor call, so the last collector built sets
     * the store that all instances read.
     */
    public static SignalCache store;

    public SignalsCollector(SignalCache store){
        this.store = store;
    }

    public class SignalsRunnable implements Runnable {

        public SignalsHandler handler;

        public SignalsRunnable(SignalsHandler handler){
            this.handler = handler;
        }

        @Override
        public void run() {
            String errors = null;

            Map<String, String> results = new HashMap<>();
            // Reads every entry currently in the store, because no code here removes entries.
            for(Map.Entry<String, SignalEntry> e : store.entries.entrySet()){
                SignalEntry entry = e.getValue();
                String placementId = entry.adUnitId;
                QueryInfo queryInfo = entry.queryInfo;
                // A failed or unfinished entry puts a null query for its placement.
                String query = queryInfo != null ? queryInfo.getQuery() : null;
                results.put(placementId, query);

                if(entry.error != null){
                    // When several entries failed, only the last error seen is kept.
                    errors = entry.error;
                }
            }
            // Any entry at all takes this branch, including entries that hold only an error.
            if(results.size() > 0) {
                JSONObject jsonObject = new JSONObject(results);
                handler.onSignalsCollected(jsonObject.toString());
            }
            else if(errors == null) {
                handler.onSignalsCollected("");
            }
            else {
                handler.onSignalsCollectionFailed(errors);
            }
        }
    }

    @Override
    public void collectSignals(Context context, String[] interstitialPlacementIds, String[] rewardedPlacementIds, final SignalsHandler handler) {

        SignalBatch batch = new SignalBatch(7);

        for (String interstitialAdUnitId  : interstitialPlacementIds) {
            batch.enter();
            requestQueryInfo(context, interstitialAdUnitId, AdFormat.INTERSTITIAL, batch);
        }

        for (String rewardedInterstitialAdUnitId  : rewardedPlacementIds) {
            batch.enter();
            requestQueryInfo(context, rewardedInterstitialAdUnitId, AdFormat.REWARDED, batch);
        }

        // The done action is set only after every request has been entered.
        batch.onDone = new SignalsRunnable(handler);
        batch.notifyWhenDone();
    }

    public final void requestQueryInfo(final Context context, final String adUnitId, final AdFormat adFormat, SignalBatch batch) {
        final AdRequest request = new AdRequest.Builder().build();
        SignalEntry entry = new SignalEntry(adUnitId);
        SignalsCallback callback = new SignalsCallback(entry, batch);
        // The entry goes into the map before generate() is called, so it is already present when
        // its callback fires.
        store.entries.put(adUnitId, entry);
        QueryInfo.generate(context, adFormat, request, callback);
    }
}
