/*
 * A mutable holder for an Android database cursor; neither constructor assigns it.
 */
package crypto.local;

import android.database.Cursor;

import com.google.android.gms.dynamite.zzm;

/**
 * Holds a database cursor.
 */
public final class CursorHolder {

  public Cursor cursor;

  public CursorHolder() {}

  public CursorHolder(zzm source) {}
}
