package app.auth3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.auth.SignInNavigationAction
import app.device.ui.NavigationRoutes
import app.device.ui.ViewModelFactory
import app.device.ui2.DeviceWizardUi
import app.device.ui2.GradientBackground
import app.flowx.ui.ContentCard
import app.flowx.ui.TermsFooter

/** The signUp route: RegisterScreenLambda's form in a scrolling card; success opens verifyEmail. */
@Composable
fun SignUpScreen(navController: NavHostController) {
    val context = LocalContext.current
    val viewModel: ZipFieldStore = viewModel(factory = ViewModelFactory(12, context.applicationContext))
    val uiState = viewModel.uiState.collectAsState()
    val form = RegisterScreenLambda(viewModel, uiState, NavigationRoutes(navController, 8), SignInNavigationAction(navController, 2))
    DeviceWizardUi.GradientBackground(modifier = null) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            ContentCard(modifier = Modifier.fillMaxWidth()) {
                form.content()
            }
            TermsFooter()
        }
    }
}
