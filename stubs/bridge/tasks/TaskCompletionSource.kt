package tasks

// tasks.TaskCompletionSource = the Play services TaskCompletionSource
typealias TaskCompletionSource<T> = com.google.android.gms.tasks.TaskCompletionSource<T>
