package c

import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner

// c.f0_2 = the two lambdas of View.findViewTreeOnBackPressedDispatcherOwner: g = the parent view,
// h = the owner stored in a view's tag.
object f0_2 {
    @JvmField val g: (View) -> View? = { view -> view.parent as? View }
    @JvmField val h: (View) -> OnBackPressedDispatcherOwner? = { view ->
        view.getTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
    }
}
