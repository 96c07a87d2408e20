@file:JvmName("KeyStatics")
package a2.g_2

import android.view.KeyEvent

// l0 = KeyEvent_androidKt.getType as its int value: 2 = KeyDown, 1 = KeyUp, 0 = Unknown.
fun l0(event: KeyEvent): Int = when (event.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}
