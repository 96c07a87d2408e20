package dh

// dh.a_2 = okhttp Task (a = name, in app/support/SupportMembers.kt)
typealias a_2 = okhttp3.internal.concurrent.Task
