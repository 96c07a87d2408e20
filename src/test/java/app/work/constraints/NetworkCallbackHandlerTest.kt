package app.work.constraints

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.network.NetworkMonitor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkCallbackHandlerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private fun setCapabilities(vararg capabilities: Int) {
        val caps = ShadowNetworkCapabilities.newInstance()
        capabilities.forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @Test
    fun monitorCallbackRefreshesOnEveryNetworkEvent() {
        setCapabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val monitor = NetworkMonitor(context)
        val network = cm.activeNetwork!!
        assertTrue(monitor.state.value)

        // Internet without validation does not count as online.
        setCapabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        monitor.retryAction.onLost(network)
        assertFalse(monitor.state.value)

        setCapabilities(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        monitor.retryAction.onAvailable(network)
        assertTrue(monitor.state.value)

        setCapabilities()
        monitor.retryAction.onCapabilitiesChanged(network, cm.getNetworkCapabilities(network)!!)
        assertFalse(monitor.state.value)
    }
}
