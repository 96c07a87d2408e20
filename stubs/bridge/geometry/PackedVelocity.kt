package geometry

/**
 * ui.unit.Velocity as the drag callbacks hand it on: the packed form (x in the high 32 bits, y in
 * the low 32 bits). Velocity's own constructor from the packed value is private.
 */
@JvmInline
value class PackedVelocity(val packedValue: Long) {
    val velocity: androidx.compose.ui.unit.Velocity
        get() = androidx.compose.ui.unit.Velocity(Float.fromBits((packedValue shr 32).toInt()), Float.fromBits(packedValue.toInt()))
}
