/*
 * Renders one of three destinations for a navigation graph, chosen by switchCase and read from the
 * untyped uiState holder. Case 0 reads the user role from an AuthUiState to set up MainScreen
 * inside a full-size ScreenContainer. Case 1 shows PinScreen from a SecurityUiState. Any other
 * value runs AuthStateEffect. Each callback is a SecurityNavigationAction that shares the same
 * viewModel and navController, so unlock, back and authenticated events all end in a navigation
 * call.
 */
package app.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.device.AuthStateEffect
import app.device.ui.NavigationLambda
import app.device.ui.NavigationRoutes
import app.flowx.ui.PinScreen
import app.main.MainScreen
import app.ui.ScreenContainer

class SecurityNavGraphBuilder(val uiState: MutableState<*>, val viewModel: AuthViewModel, val navController: NavHostController, val switchCase: Int) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (switchCase) {
            0 -> {
                // uiState is typed MutableState<*>, so this cast throws ClassCastException unless
                // the holder carries an AuthUiState. A role matching neither string leaves both
                // flags false.
                val isServiceEngineer = (uiState.value as AuthUiState).userRole == "service_engineer"
                val isStoreAdmin = (uiState.value as AuthUiState).userRole == "store_admin"

                ScreenContainer(
                    Modifier.fillMaxSize()
                ) {
                    MainScreen(
                        isServiceEngineer = isServiceEngineer,
                        isStoreAdmin = isStoreAdmin,
                        viewModel = viewModel,
                        navController = navController
                    )
                }
            }

            1 -> {
                // This branch needs the holder to carry a SecurityUiState, or the cast throws.
                val securityState = uiState.value as SecurityUiState

                // Unlock (PIN or biometric) marks the user authenticated and opens main; the back
                // button signs out and resets to sign-in.
                PinScreen(
                    state = securityState,
                    action = SecurityNavigationAction(viewModel, navController, 0),
                    fallbackAction = SecurityNavigationAction(viewModel, navController, 1)
                )
            }

            else -> {
                // Authentication goes through case 5 of SecurityNavigationAction, which refreshes
                // the auth and UI state before it opens main.
                AuthStateEffect(
                    authState = uiState.value as AuthUiState,
                    onAuthenticated = SecurityNavigationAction(viewModel, navController, 5),
                    navigation = NavigationLambda(
                        navController, 28
                    ),
                    routes = NavigationRoutes(
                        navController, 6
                    )
                )
            }
        }
    }
}
