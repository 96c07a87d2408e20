package metadata;

import app.jobs.DescriptorKind;

/**
 * Abstract DescriptorKind subtype that only forwards its int to the superclass constructor.
 */
public abstract class TagPrimitive extends DescriptorKind {
    public TagPrimitive(int n) {
        super(n);
    }
}
