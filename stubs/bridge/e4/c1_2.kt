package e4

import android.view.Window

// e4.c1_2 = WindowCompat's API 30 implementation: a = setDecorFitsSystemWindows
object c1_2 {
    @JvmStatic fun a(window: Window, decorFitsSystemWindows: Boolean) = window.setDecorFitsSystemWindows(decorFitsSystemWindows)
}
