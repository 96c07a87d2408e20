/*
 * Provides one shared instance of this q_2 subclass, created with kind 5, which goes straight to
 * the superclass.
 */
package app.lifecycle;

import androidx.lifecycle.q_2;

public final class LifecycleStateHolder extends q_2 {
    public static final LifecycleStateHolder INSTANCE = new LifecycleStateHolder(5);

    public LifecycleStateHolder(int kind) {
        super(kind);
    }
}
