package app.auth

import app.ui.compose2.ComposeHelpers
import kotlin.jvm.internal.Lambda
import u.f_2

class ComposableRouteLambda(arity: Int) : Lambda<Unit>(arity), Function4<f_2, c5.m_2, x0.m_2, Int, Unit> {
    override fun invoke(scope: f_2, backStackEntry: c5.m_2, composer: x0.m_2, changed: Int) {
        // The scope, back stack entry and changed flags are ignored, so this route always shows
        // the loading box.
        ComposeHelpers.LoadingBox(0, composer)
    }

    companion object {
        @JvmField
        val instance = ComposableRouteLambda(4)
    }
}
