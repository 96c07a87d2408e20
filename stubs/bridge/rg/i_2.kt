package rg

// rg.i_2.r = SerialKind.ENUM
object i_2 {
    @JvmField val r: kotlinx.serialization.descriptors.SerialKind = kotlinx.serialization.descriptors.SerialKind.ENUM
}
