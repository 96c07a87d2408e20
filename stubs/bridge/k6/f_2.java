package k6;

import okio.BufferedSink;

/**
 * Bridge: k6.f_2 = Coil's DiskLruCache (coil.disk.DiskLruCache, internal, its members private), under
 * the members R8-merged code reads: operationsSinceRewrite (i), journalWriter (j), initialized (l),
 * closed (m), mostRecentTrimFailed (n), mostRecentRebuildFailed (o), trimToSize (x), writeJournal (C).
 * The app's image loader uses Coil's own cache; nothing here builds one.
 */
public abstract class f_2 {
    public int i;
    public BufferedSink j;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;

    public abstract void x();

    public abstract void C();
}
