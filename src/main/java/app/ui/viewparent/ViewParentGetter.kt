/*
 * Wraps ViewParent.parent as a function, with GET_PARENT as one shared instance for stepping up
 * the view tree.
 */
package app.ui.viewparent

import android.view.ViewParent

internal class ViewParentGetter : Function1<ViewParent, ViewParent?> {
    override fun invoke(viewParent: ViewParent) = viewParent.parent

    companion object {
        @JvmField
        val GET_PARENT = ViewParentGetter()
    }
}
