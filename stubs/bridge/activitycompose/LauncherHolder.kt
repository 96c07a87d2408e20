package activitycompose

// activitycompose.LauncherHolder = ActivityResultLauncherHolder
internal typealias LauncherHolder = androidx.activity.compose.ActivityResultLauncherHolder<Any?>
