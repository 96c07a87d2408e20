package oh;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

/** Bridge: oh.b_2 = okio.Okio; b(sink) = buffer(sink). */
public final class b_2 {
    private b_2() {}

    public static BufferedSink b(Sink sink) {
        return Okio.buffer(sink);
    }
}
