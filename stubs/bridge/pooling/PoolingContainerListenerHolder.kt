package pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

// androidx.customview.poolingcontainer's PoolingContainerListenerHolder (file-private there): the
// listeners a view keeps in its tag; onRelease calls them last added first.
class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }

    fun onRelease() {
        for (i in listeners.indices.reversed()) {
            listeners[i].onRelease()
        }
    }
}
