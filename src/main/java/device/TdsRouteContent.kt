package device

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import app.device.ui.ChatComponentsKt
import app.device.ui.DeviceRouteContent
import app.device.ui.TdsGuideLambda
import app.device.ui.TdsHistoryScreen
import app.device.ui.loadTdsGuide
import guide.defaultTdsGuide

/** Kind 0 is the "tdsHistory/{deviceId}" route, any other kind the "tdsAbout" guide. */
fun TdsRouteContent(nav: NavHostController, kind: Int): DeviceRouteContent =
    if (kind == 0) {
        { entry -> TdsHistoryScreen(entry.arguments?.getString("deviceId") ?: "", nav) }
    } else {
        { _ -> TdsGuideScreen(nav) }
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("UNCHECKED_CAST")
private fun TdsGuideScreen(nav: NavHostController) {
    val context = LocalContext.current
    // The built-in guide shows until the server's one arrives.
    val guide = remember { mutableStateOf(defaultTdsGuide()) }
    LaunchedEffect(Unit) { guide.value = loadTdsGuide(context) }
    val content = remember(guide) { TdsGuideLambda(21, guide) }
    Scaffold(
        topBar = {
            TopAppBar(
                // The guide's title (ChatComponentsKt kind 14 reads it from the guide's state).
                title = { ChatComponentsKt(14, guide as MutableState<Any?>)(null, null) },
                navigationIcon = {
                    IconButton(onClick = { nav.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                    }
                },
            )
        },
    ) { padding -> content(padding) }
}
