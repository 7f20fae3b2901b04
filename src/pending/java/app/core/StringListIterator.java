/*
 * Read-only ListIterator over the String list in field a of either a zzgit or a zzmg, starting at
 * the constructor's index. kind records which constructor ran, but each method behaves the same
 * for both kinds: navigation goes to the inner iterator, and add, set and remove always throw
 * UnsupportedOperationException.
 */
package app.core;

import com.google.android.gms.internal.ads.zzgit;
import com.google.android.gms.internal.measurement.zzmg;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {

    public final int kind;

    public final Object source;

    public final ListIterator<String> delegate;


    public StringListIterator(zzgit list, int index) {
        kind = 0;
        source = list;
        // Field a is read only here; every later call goes through delegate.
        delegate = ((zzgit) source).a.listIterator(index);
    }

    public StringListIterator(zzmg list, int index) {
        kind = 1;
        source = list;
        delegate = ((zzmg) source).a.listIterator(index);
    }

    @Override
    public final void add(Object e) {
        switch (kind) {
            case 0:
                // The cast runs first, so a non-String argument throws ClassCastException instead
                // of UnsupportedOperationException.
                String str = (String) e;
                throw new UnsupportedOperationException();
            default:
                String text = (String) e;
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return delegate.hasNext();
            default:
                return delegate.hasNext();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (kind) {
            case 0:
                return delegate.hasPrevious();
            default:
                return delegate.hasPrevious();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                return (String) delegate.next();
            default:
                return (String) delegate.next();
        }
    }

    @Override
    public final int nextIndex() {
        switch (kind) {
            case 0:
                return delegate.nextIndex();
            default:
                return delegate.nextIndex();
        }
    }

    @Override
    public final Object previous() {
        switch (kind) {
            case 0:
                return (String) delegate.previous();
            default:
                return (String) delegate.previous();
        }
    }

    @Override
    public final int previousIndex() {
        switch (kind) {
            case 0:
                return delegate.previousIndex();
            default:
                return delegate.previousIndex();
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                // Removal is refused for both kinds, so the list cannot change through this
                // iterator.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void set(Object e) {
        switch (kind) {
            case 0:
                // As in add, the cast comes before the throw, so which exception is thrown depends
                // on the argument's type.
                String str = (String) e;
                throw new UnsupportedOperationException();
            default:
                String text = (String) e;
                throw new UnsupportedOperationException();
        }
    }

}
