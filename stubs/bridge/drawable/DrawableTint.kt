package drawable

// drawable.DrawableTint = DrawableCompat (setTintList, setTintMode)
typealias DrawableTint = androidx.core.graphics.drawable.DrawableCompat
