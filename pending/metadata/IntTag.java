package metadata;

/**
 * Two separate TagBase instances, both built with 24.
 */
public final class IntTag extends TagBase {
    public static final IntTag first = new IntTag(24);
    public static final IntTag second = new IntTag(24);

    public IntTag(int n) {
        super(n);
    }
}
