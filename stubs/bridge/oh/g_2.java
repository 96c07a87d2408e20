package oh;

import java.io.IOException;
import okio.Buffer;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

/** Bridge: oh.g_2 = okio's blackhole sink (internal in okio; this hands on to Okio.blackhole()). */
public final class g_2 implements Sink {
    private final Sink sink = Okio.blackhole();

    @Override public void write(Buffer source, long byteCount) throws IOException { sink.write(source, byteCount); }
    @Override public void flush() throws IOException { sink.flush(); }
    @Override public Timeout timeout() { return sink.timeout(); }
    @Override public void close() throws IOException { sink.close(); }
}
