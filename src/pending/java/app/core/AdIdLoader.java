/*
 * Runs one of two lookups when called, chosen by mode. Mode 0 asks Google Play services for the
 * advertising ID and the limit-ad-tracking flag and builds them into a zzyz message. Any other
 * mode reads the app's own version code and passes it, with the context and package name, to
 * zzfiq.a. Both paths take their Context from source.a. call() blocks on these lookups and passes
 * their checked exceptions on to the caller.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.internal.ads.zzfiq;
import com.google.android.gms.internal.ads.zzfjb;
import com.google.android.gms.internal.ads.zzyj;
import com.google.android.gms.internal.ads.zzyz;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class AdIdLoader implements Callable {

    public final int mode;
    public final zzfjb source;

    /**
     * Both switch branches store the same source, so mode only matters later, in call().
     */
    public AdIdLoader(zzfjb source, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.source = source;
                break;
            default:
                this.source = source;
                break;
        }
    }

    @Override
    public final Object call() throws PackageManager.NameNotFoundException, GooglePlayServicesNotAvailableException, IOException {
        switch (mode) {
            case 0: {
                Context ctx = source.a;
                zzyj p = zzyz.q0();
                // Blocks until Play services answers, so call() must not run where waiting is not
                // allowed.
                AdvertisingIdClient.Info cl = AdvertisingIdClient.getAdvertisingIdInfo(ctx);
                String gaid = cl.getId();
                // a well-formed UUID is sent as its 16 raw bytes in URL-safe Base64
                if (gaid != null && gaid.matches("^[a-fA-F0-9]{8}-([a-fA-F0-9]{4}-){3}[a-fA-F0-9]{12}$")) {
                    String fullUuidString = gaid;
                    // Only IDs matching the 8-4-4-4-12 hex pattern get here; other non-null IDs
                    // are sent unchanged. A 36-character UUID becomes 16 bytes, most significant
                    // half first, and then a 22-character unpadded string, because 128 bits need
                    // 22 six-bit Base64 characters.
                    UUID originalFullUuid = UUID.fromString(fullUuidString);
                    long bits0 = originalFullUuid.getMostSignificantBits();
                    long bits1 = originalFullUuid.getLeastSignificantBits();
                    byte[] bytesFromOriginalUuid = new byte[16];
                    ByteBuffer.wrap(bytesFromOriginalUuid)
                            .putLong(bits0)
                            .putLong(bits1);
                    gaid =
                            Base64.encodeToString(bytesFromOriginalUuid, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                }
                // A null ID skips every setter, so the built zzyz is still returned, just without
                // an ID or flag.
                if (gaid != null) {
                    p.q(gaid);
                    boolean limitAdTracking = cl.isLimitAdTrackingEnabled();
                    // p.i() runs whenever p.c is set, before each direct write into p.b.
                    if (p.c) {
                        p.i();
                        p.c = false;
                    }
                    zzyz.b0((zzyz) p.b, limitAdTracking);
                    if (p.c) {
                        p.i();
                        p.c = false;
                    }
                    zzyz.j0((zzyz) p.b);
                }
                return (zzyz) p.n();
            }
            default: {
                Context ctx = source.a;
                PackageInfo pi = ctx.getPackageManager()
                        .getPackageInfo(ctx.getPackageName(), 0);
                // The version code is passed as a decimal string; for example, 42 becomes "42".
                return zzfiq.a(ctx, ctx.getPackageName(), Integer.toString(pi.versionCode));
            }
        }
    }
}
