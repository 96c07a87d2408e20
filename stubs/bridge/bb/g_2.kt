package bb

/**
 * bb.g_2 = Play Services TaskApiCall.Builder as compiled code fills it: d = the remote call, c = the
 * method key; a() builds the call (the builder itself); b() makes one.
 */
class g_2 {
    @JvmField var d: Any? = null
    @JvmField var c: Int = 0

    fun a(): g_2 = this

    companion object {
        @JvmStatic fun b(): g_2 = g_2()
    }
}
