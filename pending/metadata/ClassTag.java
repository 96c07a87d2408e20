package metadata;

/**
 * Four separate TagPrimitive instances that all pass 24 to the constructor, so they differ only by
 * reference identity.
 */
public final class ClassTag extends TagPrimitive {
    public static final ClassTag first = new ClassTag(24);
    public static final ClassTag second = new ClassTag(24);
    public static final ClassTag third = new ClassTag(24);
    public static final ClassTag fourth = new ClassTag(24);

    public ClassTag(int n) {
        super(n);
    }
}
