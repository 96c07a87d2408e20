// R8-renamed RxJava 2 interfaces: i0_2 = SingleObserver, s_2 = MaybeObserver, e_2 = CompletableObserver, g0_2 = SingleSource.
package io.reactivex

typealias i0_2 = SingleObserver<Any?>
typealias s_2 = MaybeObserver<Any?>
typealias e_2 = CompletableObserver
typealias g0_2 = SingleSource<Any?>
