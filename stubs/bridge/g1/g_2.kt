package g1

/**
 * g1.g_2 = SaveableStateHolderImpl (file-private in the library, so written out here):
 * a = the saved states by key, b = the registry holders of the keys on screen.
 */
class g_2(@JvmField val a: MutableMap<Any?, Map<String, List<Any?>>>) {
    @JvmField val b: MutableMap<Any?, f_2> = mutableMapOf()
}
