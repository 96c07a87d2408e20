package dh

// dh.e_2 = okhttp TaskRunner's statics: i = its logger
object e_2 {
    @JvmField val i: java.util.logging.Logger = okhttp3.internal.concurrent.TaskRunner.logger
}
