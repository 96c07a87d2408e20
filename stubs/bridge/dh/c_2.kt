package dh

// dh.c_2 = okhttp TaskQueue (b = name, in app/support/SupportMembers.kt)
typealias c_2 = okhttp3.internal.concurrent.TaskQueue
