/*
 * Two separate DescriptorKind instances, both built with the same argument 24.
 */
package metadata;

import app.jobs.DescriptorKind;

public final class ArrayTag extends DescriptorKind {
    public static final ArrayTag first = new ArrayTag(24);
    public static final ArrayTag second = new ArrayTag(24);

    public ArrayTag(int n) {
        super(n);
    }
}
