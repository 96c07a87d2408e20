package appcompat

// appcompat.DrawableManager = AppCompatDrawableManager (get().getDrawable(context, resId))
typealias DrawableManager = androidx.appcompat.widget.AppCompatDrawableManager
