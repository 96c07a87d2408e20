/*
 * Wraps a view and, when asked, has that view perform one fixed haptic feedback constant.
 */
package app.haptics;

import handlers.d0_2;

public final class HapticPerformer implements y1.a_2 {
    public final d0_2 view;

    public HapticPerformer(d0_2 view) {
        this.view = view;
    }

    public void performHaptic() {
        // HapticFeedbackConstants.TEXT_HANDLE_MOVE
        this.view.performHapticFeedback(9);
    }
}
