@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("WizardCards")
package a.a_2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import theme.AppColors

// App statics R8 merged into a.a_2: f = SupportUtils.SectionCard in compiled form (the card of the
// device wizard's steps and hints), p = the link of a wizard hint image (AppColors.resolveUrl),
// m = SupportUtils.WifiSetupContent in compiled form (the Wi-Fi step of the device wizard).

// SupportUtils.Companion.SectionCard's compiled method (modifier, contentPadding, containerColor as
// a packed Color, content, composer, changed, default mask); its name carries the value-class mangle.
private val sectionCard: java.lang.reflect.Method by lazy {
    Class.forName("app.support.SupportUtils\$Companion").methods.single { it.name.startsWith("SectionCard") && it.parameterCount == 7 }
}

private val supportUtils: Any by lazy { Class.forName("app.support.SupportUtils").getField("Companion").get(null) }

/** SectionCard(modifier, contentPadding, containerColor, content); changed flags and default mask are handed on as given. */
fun f(modifier: Modifier?, contentPadding: PaddingValues?, containerColor: Long, content: Any, composer: Composer, changed: Int, defaults: Int) {
    sectionCard.invoke(supportUtils, modifier, contentPadding, containerColor, content, composer, changed, defaults)
}

fun p(url: String): String? = AppColors.resolveUrl(url)

// SupportUtils.Companion.WifiSetupContent's compiled method (modifier, deviceName, viewModel, state,
// onConnectSuccess, startDiscovery, compact, composer, changed, default mask).
private val wifiSetupContent: java.lang.reflect.Method by lazy {
    Class.forName("app.support.SupportUtils\$Companion").methods.single { it.name.startsWith("WifiSetupContent") && it.parameterCount == 10 }
}

/** WifiSetupContent(modifier, deviceName, viewModel, state, onConnectSuccess, startDiscovery, compact); flags and mask as given. */
fun m(
    modifier: Modifier?, deviceName: String?, viewModel: Any?, state: Any?, onConnectSuccess: Any?, startDiscovery: Boolean,
    compact: Boolean, composer: Composer, changed: Int, defaults: Int
) {
    wifiSetupContent.invoke(supportUtils, modifier, deviceName.orEmpty(), viewModel, state, onConnectSuccess, startDiscovery, compact, composer, changed, defaults)
}
