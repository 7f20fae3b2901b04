/*
 * Implements zzib by forwarding every call to the wrapped zzee. The query methods return the
 * service's results directly. The methods c, e, f and g wrap their arguments in task objects and
 * pass them to service.b's execute instead of calling the service themselves.
 */
package measurement.adapter;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzib;

import java.util.List;
import java.util.Map;

import tasks.ActionTask;
import tasks.PhotoGroupSelectionLookup;
import tasks.ImageViewLoader;

public final class MeasurementAdapter implements zzib {
  public final zzee service;

  public MeasurementAdapter(zzee service) {
    this.service = service;
  }

  @Override
  public final int zza(String name) {
    return this.service.c(name);
  }

  @Override
  public final List<Bundle> a(String origin, String name) {
    return this.service.k(origin, name);
  }

  @Override
  public final Map<String, Object> b(String origin, String name, boolean flag) {
    return this.service.l(origin, name, flag);
  }

  @Override
  public final void c(Bundle bundle) {
    // Like e, this builds an ActionTask, here from a Bundle rather than a String.
    this.service.b.execute(new ActionTask(this.service, bundle));
  }

  @Override
  public final void d(String origin, String name, Bundle clearTime) {
    // Unlike c, e, f and g, this calls the service's b method directly, passing two true flags and
    // a null final argument.
    this.service.b(origin, name, clearTime, true, true, null);
  }

  @Override
  public final void e(String cacheName) {
    this.service.b.execute(new ActionTask(this.service, cacheName));
  }

  @Override
  public final void f(String packageName, String cacheName, Bundle bundle) {
    // All three arguments go to a PhotoGroupSelectionLookup along with the service.
    this.service.b.execute(new PhotoGroupSelectionLookup(this.service, packageName, cacheName, bundle));
  }

  @Override
  public final void g(String name) {
    // Only the name goes to an ImageViewLoader, together with the service.
    this.service.b.execute(new ImageViewLoader(this.service, name));
  }

  @Override
  public final long zzb() {
    return this.service.d();
  }

  @Override
  public final String zzh() {
    return this.service.g();
  }

  @Override
  public final String zzi() {
    return this.service.h();
  }

  @Override
  public final String zzj() {
    return this.service.i();
  }

  @Override
  public final String zzk() {
    return this.service.j();
  }
}
