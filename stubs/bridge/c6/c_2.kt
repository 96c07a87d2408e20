package c6

// c6.c_2 = androidx.browser.customtabs.CustomTabsIntent (j(context, uri) = launchUrl, in the h-ck member template).
typealias c_2 = androidx.browser.customtabs.CustomTabsIntent
