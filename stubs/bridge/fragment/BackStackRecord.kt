package fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

// fragment.BackStackRecord = androidx.fragment.app.BackStackRecord (package-private), reached
// through the public FragmentTransaction of the same manager.
class BackStackRecord(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    /** Only the add operation (1) without a container (0) is used: FragmentTransaction.add(fragment, tag). */
    fun doAddOp(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int) {
        require(containerViewId == 0 && opcmd == 1) { "only add without a container is bridged" }
        transaction.add(fragment, tag)
    }

    fun commitInternal(allowStateLoss: Boolean): Int =
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}
