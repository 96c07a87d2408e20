package k4

// k4.i_2: a callback interface whose b() the device wizard's sheet delegate implements as a no-op
interface i_2 {
    fun b()
}
