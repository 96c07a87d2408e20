package wc

// wc.c_2 = ActivityResultContract.SynchronousResult
typealias c_2 = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>
