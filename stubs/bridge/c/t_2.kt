package c

// c.t_2 = OnBackPressedCallback as the field-level code sees it (a = isEnabled, c = enabledChangedCallback).
typealias t_2 = androidx.activity.OnBackPressedCallback
