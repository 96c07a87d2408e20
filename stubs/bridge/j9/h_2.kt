package j9

import com.google.android.gms.tasks.Task

/** j9.h_2 = Play Services GoogleApi: c(kind, call) runs a built call and gives its task. */
interface h_2 {
    fun c(kind: Int, call: bb.g_2): Task<Any?>
}
