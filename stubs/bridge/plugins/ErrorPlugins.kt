package plugins

// plugins.ErrorPlugins = RxJavaPlugins (onError)
typealias ErrorPlugins = io.reactivex.plugins.RxJavaPlugins
