package s;

import androidx.collection.ScatterSet;

/**
 * ScatterSet's metadata and elements arrays (@PublishedApi internal in Kotlin, public fields in
 * bytecode) for Kotlin code outside androidx.collection.
 */
public final class ScatterSetFields {
    private ScatterSetFields() {}

    public static long[] metadata(ScatterSet<?> set) {
        return set.metadata;
    }

    public static Object[] elements(ScatterSet<?> set) {
        return set.elements;
    }
}
