package metadata;

import app.jobs.DescriptorKind;

/**
 * Abstract DescriptorKind subtype that only forwards its int to the superclass constructor.
 */
public abstract class TagBase extends DescriptorKind {
    public TagBase(int n) {
        super(n);
    }
}
