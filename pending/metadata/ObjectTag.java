/*
 * Nine TagSpecial constants. Each is its own instance, but all pass 24 to the constructor, so the
 * constructor argument never tells them apart; reference identity does.
 */
package metadata;

public final class ObjectTag extends TagSpecial {
    public static final ObjectTag first = new ObjectTag(24);
    public static final ObjectTag second = new ObjectTag(24);
    public static final ObjectTag third = new ObjectTag(24);
    public static final ObjectTag fourth = new ObjectTag(24);
    public static final ObjectTag fifth = new ObjectTag(24);
    public static final ObjectTag sixth = new ObjectTag(24);
    public static final ObjectTag seventh = new ObjectTag(24);
    public static final ObjectTag eighth = new ObjectTag(24);
    public static final ObjectTag ninth = new ObjectTag(24);

    public ObjectTag(int n) {
        super(n);
    }
}
