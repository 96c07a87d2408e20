package k6

import androidx.browser.customtabs.CustomTabsIntent

// `k6.b_2(1)`: the compiled code builds CustomTabsIntent.Builder through R8's merged constructor, whose
// int only picks the merged class (1 = CustomTabsIntent.Builder). a() = build(), in the h-ck member template.
fun b_2(@Suppress("UNUSED_PARAMETER") kind: Int): CustomTabsIntent.Builder = CustomTabsIntent.Builder()
