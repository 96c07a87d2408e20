// ng = kotlinx.coroutines (second R8 package): CoroutineScope (e_2), CompletableJob-like Job (s_2).
package ng

typealias e_2 = kotlinx.coroutines.CoroutineScope
typealias s_2 = kotlinx.coroutines.Job
