package a

// a.a_2 = ActivityResultContract; its merged statics (navArgument, LazyVerticalGrid, LazyLayout,
// collectIsFocusedAsState) are in package a.a_2.
typealias a_2<I, O> = androidx.activity.result.contract.ActivityResultContract<I, O>
