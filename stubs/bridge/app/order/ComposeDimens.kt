package app.order

// app.order.ComposeDimens = ComposeUiNode.Companion under readable names (the node factory and the
// setters a compiled layout applies); the same fields as i2.j.
object ComposeDimens {
    @JvmField internal val nodeFactory = i2.j.b
    @JvmField internal val modifierSetter = i2.j.d
    @JvmField internal val localMapSetter = i2.j.e
    @JvmField internal val measurePolicySetter = i2.j.f
    @JvmField internal val keyHashSetter = i2.j.g
}
