// je = io.reactivex.disposables: Disposable (b_2), CompositeDisposable (a_2).
package je

typealias b_2 = io.reactivex.disposables.Disposable
typealias a_2 = io.reactivex.disposables.CompositeDisposable
