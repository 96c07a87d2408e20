package metadata;

import app.jobs.DescriptorKind;

/**
 * Abstract DescriptorKind subtype that only forwards its int to the superclass constructor.
 */
public abstract class TagSpecial extends DescriptorKind {
    public TagSpecial(int n) {
        super(n);
    }
}
