package y4

/** CreationExtras.Empty (c = the object). */
object a_2 {
    @JvmField val c: androidx.lifecycle.viewmodel.CreationExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
}
