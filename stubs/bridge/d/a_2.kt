package d

// d.a_2 = ActivityResultLauncherHolder (a = launcher)
internal typealias a_2 = androidx.activity.compose.ActivityResultLauncherHolder<Any?>
