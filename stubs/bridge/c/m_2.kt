package c

import android.view.accessibility.AccessibilityManager

// c.m_2.i(x): the API 33 cast of an accessibility services listener (R8-outlined).
object m_2 {
    @JvmStatic
    fun i(listener: Any): AccessibilityManager.AccessibilityServicesStateChangeListener =
        listener as AccessibilityManager.AccessibilityServicesStateChangeListener
}
