package h0

/**
 * h0.c_2 = foundation's ToggleableNode (file-private in the library, so written out here):
 * H = the current value, I = onValueChange; a click hands the opposite value to I.
 */
class c_2(@JvmField var H: Boolean, @JvmField var I: (Boolean) -> Unit)
