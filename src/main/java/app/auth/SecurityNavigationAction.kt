/*
 * Performs an auth transition chosen by switchCase. Case 0 sets isAuthenticated and clears the
 * error on the view model's state flow, then opens main. Cases 1 to 4 sign out and go to signIn.
 * Case 5 and any other value refresh the auth and UI state, then open main. Every branch navigates
 * with popUpTo(0) inclusive.
 */
package app.auth

import androidx.navigation.NavController

class SecurityNavigationAction(val viewModel: AuthViewModel, val navController: NavController, val switchCase: Int) :
    () -> Unit {
    override fun invoke() {
        when (switchCase) {
            0 -> {
                // copy keeps the current state's other fields and replaces only these two. The
                // result is then written back as the flow's whole new value.
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                    isAuthenticated = true,
                    error = null
                )
                navController.navigate("main") { popUpTo(0) { inclusive = true } }
            }

            1 -> {
                viewModel.signOut()
                navController.navigate("signIn") { popUpTo(0) { inclusive = true } }
            }

            2 -> {
                viewModel.signOut()
                navController.navigate("signIn") { popUpTo(0) { inclusive = true } }
            }

            3 -> {
                viewModel.signOut()
                navController.navigate("signIn") { popUpTo(0) { inclusive = true } }
            }

            4 -> {
                viewModel.signOut()
                navController.navigate("signIn") { popUpTo(0) { inclusive = true } }
            }

            5 -> {
                viewModel.updateAuthState()
                viewModel.updateUiState()
                navController.navigate("main") { popUpTo(0) { inclusive = true } }
            }

            else -> {
                viewModel.updateAuthState()
                viewModel.updateUiState()
                navController.navigate("main") { popUpTo(0) { inclusive = true } }
            }
        }
    }
}
