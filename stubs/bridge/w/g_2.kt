package w

// w.g_2 = foundation's file-private BackgroundNode. It cannot be named outside its file, so it is typed
// as its public base; its shape (q) is read in stubs/bridge/app/checkout/CheckoutMembers.kt.
typealias g_2 = androidx.compose.ui.Modifier.Node
