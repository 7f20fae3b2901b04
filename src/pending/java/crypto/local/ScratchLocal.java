/*
 * Gives each thread its own lazily created scratch value chosen by kind: a Long zero for 0, an
 * AES/GCM-SIV cipher for 1, and a 32-byte ByteBuffer for any other value.
 */
package crypto.local;

import com.google.android.gms.internal.ads.zzgdb;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/** Scratch thread local. */
public final class ScratchLocal extends ThreadLocal<Object> {

  public final int kind;

  public ScratchLocal(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object initialValue() {
    switch (kind) {
      case 0:
        return Long.valueOf(0);
      case 1:
        try {
          return (Cipher) zzgdb.e.b("AES/GCM-SIV/NoPadding");
        } catch (GeneralSecurityException e) {
          // The failure is rethrown unchecked because initialValue cannot throw checked
          // exceptions.
          throw new IllegalStateException(e);
        }
      default:
        return ByteBuffer.allocate(32);
    }
  }
}
