package ab

/** ab.g_2 = material MaterialShapeDrawable (a = its drawable state, m() = updateZ). */
typealias g_2 = com.google.android.material.shape.MaterialShapeDrawable
