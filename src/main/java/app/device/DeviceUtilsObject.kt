package app.device

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.auth.SignInNavigationAction

private val viewModelContent: @Composable (String, SignInNavigationAction, SignInNavigationAction) -> Unit = ::ViewModelContent

/** The helpers of this file as other files call them, through the DeviceUtils facade. */
object DeviceUtils {
    @JvmStatic
    fun getWifiSsid(context: Context): String? = context.getWifiSsid()

    /** ViewModelContent in compiled form (the sign-in flow's content for one key). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SignInContent(key: String, onNavigate: SignInNavigationAction, onBack: SignInNavigationAction, composer: Composer, changed: Int) =
        (viewModelContent as (String, SignInNavigationAction, SignInNavigationAction, Composer, Int) -> Unit)(
            key, onNavigate, onBack, composer, changed
        )
}
