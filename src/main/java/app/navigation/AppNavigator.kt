package app.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The app's destinations outside its nav graphs (ActionRunner kind 15 opens the promo screen with
 * navigate(PromoDestination)); the screen that hosts one shows it while it is [destination].
 */
object AppNavigator {
    var destination: Any? by mutableStateOf(null)
        private set

    fun navigate(destination: Any) {
        this.destination = destination
    }

    fun back() {
        destination = null
    }
}

/** The promo screen of the promo block last opened. */
object PromoDestination
