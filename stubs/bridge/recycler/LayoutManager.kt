package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * recycler.LayoutManager = RecyclerView.LayoutManager, whose getPosition(view) R8 made static (it
 * reads only the view's layout params): LayoutManager.getPosition(view) is the companion's.
 */
abstract class LayoutManager : RecyclerView.LayoutManager() {
    companion object {
        fun getPosition(view: View): Int = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
    }
}
