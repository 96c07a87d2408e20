package app.chat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.device.ui.DeviceViewModel
import app.device.ui.ViewModelFactory
import app.screens.NavGraphLambda
import navigation.ValveOpenRequests

/**
 * The shell's first tab (TabScreen's "devices"): the device routes of NavGraphLambda kind 1 in
 * their own NavHost, starting at the device list. [onSignIn] must be the shell's
 * SecurityNavigationAction, which kind 1 casts it to.
 */
@Composable
fun ChatScreen(modifier: Modifier, onSignIn: () -> Unit) {
    val context: Context = LocalContext.current
    val viewModel: DeviceViewModel = viewModel(factory = ViewModelFactory(3, context.applicationContext))
    val nav = rememberNavController()
    @Suppress("UNCHECKED_CAST")
    val routes = NavGraphLambda(viewModel.uiState, viewModel, onSignIn, nav, context, 1) as NavGraphBuilder.() -> Unit
    NavHost(navController = nav, startDestination = "list", modifier = modifier, builder = routes)
    // The valve shortcut of the live regeneration notification opens that device's detail.
    LaunchedEffect(nav) {
        ValveOpenRequests.deviceId.collect { id -> if (id != null) { nav.navigate("detail/$id"); ValveOpenRequests.deviceId.value = null } }
    }
}
