/*
 * Maps each Lifecycle.Event ordinal to a branch number: ON_START to 1, ON_STOP to 2, and every
 * other event to the array default of 0.
 */
package app.checkout;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] switchMap = new int[Lifecycle.Event.values().length];
        try {
            // NoSuchFieldError is swallowed so the table still builds when a constant is absent at
            // run time.
            switchMap[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
