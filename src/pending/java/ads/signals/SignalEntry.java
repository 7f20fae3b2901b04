/*
 * Records the result of one ad unit's query: queryInfo on success, error on failure.
 */
package ads.signals;

import com.google.android.gms.ads.query.QueryInfo;

public class SignalEntry {
    public String adUnitId;
    public QueryInfo queryInfo;
    public String error;
    public SignalEntry(String adUnitId){
        this.adUnitId = adUnitId;
    }
}
