package app.launcher

// app.launcher.ArrayLauncher = the activity-result launcher for a String array (a multiple
// permissions request), as the device screens hold it.
typealias ArrayLauncher = androidx.activity.result.ActivityResultLauncher<Array<String>>
