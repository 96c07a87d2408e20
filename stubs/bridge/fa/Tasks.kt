package fa

// fa = Play Services Tasks: Task (i_2), TaskCompletionSource (j).
typealias i_2 = com.google.android.gms.tasks.Task<*>
typealias j = com.google.android.gms.tasks.TaskCompletionSource<Any?>
