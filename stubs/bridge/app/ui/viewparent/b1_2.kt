package app.ui.viewparent

// app.ui.viewparent.b1_2: a callback interface whose a() the device wizard's sheet delegate implements as a no-op
interface b1_2 {
    fun a()
}
