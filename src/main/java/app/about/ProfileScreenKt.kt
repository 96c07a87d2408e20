/*
 * Renders the profile area and its account-deletion flow. ProfileScreen keeps one destination
 * state, and each non-Main destination draws its own nested screen and returns early. On Main it
 * derives the name, phone, email and a verification flag from SecureSessionStore, then shows
 * ProfileContent and whichever dialogs are flagged open. A profile refresh runs once a non-blank
 * token is seen, and bumping refreshKey makes the remembered display fields read the store again.
 * Pending order ids, from the userName argument or a notification tap, go to the view model
 * whenever the destination, the orders or the pending id changes.
 */
package app.about

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.AccountBackHandler
import app.account.AccountScreen
import app.account.ContactDialog
import app.alerts.InfoDialog
import app.auth2.PersonName
import app.di.ContainerHolder
import app.device.ui2.DeviceWizardUi
import app.dialogs.DeleteAccountDismissButton
import app.dialogs.LogoutConfirmButton
import app.dialogs.LogoutDismissButton
import app.help.SupportScreen
import app.about.AboutScreen
import app.navigation.NestedScreenEffect
import app.notifications.NotificationsScreen
import app.plans.PlanDialog
import app.session.DeleteAccountConfirmButton
import app.session.DeleteAccountContent
import app.settings.EditProfileScreen
import app.storage.SecureSessionStore
import app.ui.OrderDetailScreen
import app.ui.OrdersScreen
import app.ui.ScreenScaffold
import app.checkout.ViewModelFactory2
import kotlinx.coroutines.CoroutineScope

/**
 * Each accent is built from a Long in packed ARGB form, which Color converts to an sRGB color.
 */
val AccentBlue: Color = Color(4278221567)
val AccentOrange: Color = Color(4294939904)
val AccentTeal: Color = Color(4284139770)
val AccentPurple: Color = Color(4289680094)
val AccentRed: Color = Color(4294916912)
val AccentGreen: Color = Color(4281648985)
val AccentGray: Color = Color(4287532691)
val AccentIndigo: Color = Color(4283979478)

/**
 * Account-deletion screen. It shares three states with DeleteAccountContent and the confirm
 * button: sheet visibility, the in-progress flag and the error text. This lets the button drive
 * the request and report failures back into the content.
 */
@Composable
fun ProfileOverlay(context: Context, onBack: () -> Unit, onRequireAuth: () -> Unit) {
    // The container is remembered, so it is resolved once per composition and not again on every
    // recomposition.
    val containerHolder = remember {
        ContainerHolder.getInstance(context.applicationContext)
    }
    val scope: CoroutineScope = rememberCoroutineScope()
    val isShowSheet: MutableState<Boolean> = remember { mutableStateOf(false) }
    val isDeleting: MutableState<Boolean> = remember { mutableStateOf(false) }
    val errorText: MutableState<String?> = remember { mutableStateOf(null) }
    ScreenScaffold {
        DeleteAccountContent(onBack, errorText, isShowSheet, isDeleting)
    }
    if (isShowSheet.value) {
        // While isDeleting is true, dismiss requests are ignored, so the dialog stays open until
        // the deletion call finishes.
        AlertDialog(
            onDismissRequest = {
                if (!isDeleting.value) {
                    isShowSheet.value = false
                }
            },
            confirmButton = {
                DeleteAccountConfirmButton(scope, isShowSheet, isDeleting, errorText, containerHolder, onRequireAuth)
            },
            dismissButton = { DeleteAccountDismissButton(isShowSheet) },
            title = ProfileDialogTexts.deleteAccountTitle,
            text = ProfileDialogTexts.deleteAccountText
        )
    }
}

@Composable
fun ProfileScreen(
    modifier: Modifier = Modifier,
    onRequireAuth: () -> Unit,
    onManageProfile: () -> Unit = {},
    userName: String? = null,
    onEditProfile: () -> Unit = {}
) {
    val localContext = LocalContext.current
    val store = remember {
        SecureSessionStore(localContext.applicationContext)
    }
    val container = remember {
        ContainerHolder.getInstance(localContext.applicationContext)
    }
    // Computed once per remembered store, so a later token change is not seen until this
    // composable leaves and re-enters composition. A null or whitespace-only token such as "  "
    // gives false.
    val hasToken = remember(store) {
        val token = store.token
        !(token == null || token.isBlank())
    }
    // A new factory is built on every recomposition. viewModel() returns the instance already
    // stored for the owner, so the factory only matters on first creation.
    val factory = ViewModelFactory2(
        ContainerHolder.getInstance(localContext.applicationContext),
        1
    )
    val viewModel: ProfileViewModel = viewModel(factory = factory)
    val orders = viewModel.orders
    val isMainState = remember { mutableStateOf<ProfileDest>(ProfileDest.Main) }
    val pendingOrderId = remember { mutableStateOf<String?>(null) }
    val showLogoutDialog = remember { mutableStateOf(false) }
    val infoMessage = remember { mutableStateOf<Pair<String, String>?>(null) }
    val showPlanDialog = remember { mutableStateOf(false) }
    val showContactDialog = remember { mutableStateOf(false) }
    val showSecurityDialog = remember { mutableStateOf(false) }
    // Bumped to re-read the cached profile fields below
    val refreshKey = remember { mutableIntStateOf(0) }
    // After refreshProfile returns, incrementing refreshKey invalidates the remember blocks keyed
    // on it, so the display fields re-read the updated store.
    LaunchedEffect(hasToken) {
        if (hasToken) {
            container.refreshProfile()
            refreshKey.intValue++
        }
    }
    LaunchedEffect(isMainState.value) {
        viewModel.onDestinationChanged(isMainState.value)
    }
    // A non-null userName is stored as the pending order id and switches to Orders. The effect
    // below then resolves it.
    LaunchedEffect(userName) {
        if (userName != null) {
            pendingOrderId.value = userName
            isMainState.value = ProfileDest.Orders
        }
    }
    // This re-runs when any of the three keys changes. A pending id set before the orders load
    // therefore gets another chance once orders.value updates.
    LaunchedEffect(isMainState.value, orders.value, pendingOrderId.value) {
        viewModel.consumePendingOrder(pendingOrderId, isMainState, onEditProfile)
    }
    if (isMainState.value != ProfileDest.Main) {
        NestedScreenEffect()
    }
    val isMain = isMainState.value == ProfileDest.Main
    // Back handling is enabled only off Main and always returns to Main.
    AccountBackHandler(!isMain) {
        isMainState.value = ProfileDest.Main
    }
    // Every non-Main branch returns, so ProfileContent and the dialogs below are composed only on
    // Main. Their open flags survive while a nested screen is shown.
    when (isMainState.value) {
        is ProfileDest.OrderDetail -> {
            // The when subject is read again from state here, so the cast is written out to reach
            // the order.
            val order = (isMainState.value as ProfileDest.OrderDetail).order
            // A successful cancel goes back to Orders through the callback passed to cancelOrder.
            OrderDetailScreen(
                order,
                { isMainState.value = ProfileDest.Orders },
                { viewModel.reorder(it) },
                { viewModel.cancelOrder(it) { isMainState.value = ProfileDest.Orders } },
            )
            return
        }
        ProfileDest.Orders -> {
            OrdersScreen(
                orders.value,
                viewModel.isLoading.value,
                viewModel.error.value,
                { isMainState.value = ProfileDest.Main },
                { order -> isMainState.value = ProfileDest.OrderDetail(order) },
                app.http.SwitchLambda(18, viewModel)
            )
            return
        }
        ProfileDest.EditProfile -> {
            // A null name or phone is passed as an empty string.
            EditProfileScreen(
                container.profileSettings,
                store.name ?: "",
                store.phone ?: "",
                { isMainState.value = ProfileDest.Main }
            )
            return
        }
        ProfileDest.About -> {
            AboutScreen(localContext, store, { isMainState.value = ProfileDest.Main })
            return
        }
        ProfileDest.Account -> {
            AccountScreen(store, { isMainState.value = ProfileDest.Main }, onManageProfile)
            return
        }
        ProfileDest.PersonalData -> {
            PersonalDataScreen(localContext, store, { isMainState.value = ProfileDest.Main })
            return
        }
        ProfileDest.DeleteAccount -> {
            ProfileOverlay(localContext, { isMainState.value = ProfileDest.Main }, onRequireAuth)
            return
        }
        // Tapping a notification sets the pending order id and moves to Orders, where the effect
        // keyed on pendingOrderId picks it up.
        ProfileDest.Notifications -> {
            NotificationsScreen(
                container.notificationInbox,
                { isMainState.value = ProfileDest.Main },
                { orderId ->
                    pendingOrderId.value = orderId
                    isMainState.value = ProfileDest.Orders
                }
            )
            return
        }
        ProfileDest.Support -> {
            SupportScreen(onBack = { isMainState.value = ProfileDest.Main })
            return
        }
        ProfileDest.Main -> Unit
        else -> Unit
    }
    val message = infoMessage.value
    if (message != null) {
        InfoDialog(message.first, message.second, { infoMessage.value = null })
    }
    if (showPlanDialog.value) {
        PlanDialog(container.currentPlan.value, store, { showPlanDialog.value = false })
    }
    if (showContactDialog.value) {
        ContactDialog({ showContactDialog.value = false })
    }
    if (showSecurityDialog.value) {
        // The confirm callback is empty, so only dismissal closes the dialog.
        DeviceWizardUi.SecuritySettingsDialog(store, { showSecurityDialog.value = false }, {}, currentComposer, 0)
    }
    // Blank parts are dropped before joining. For example, first "Anna" and a blank last name
    // gives "Anna". If both parts are blank, the fixed fallback label is used.
    val resolvedName = remember(refreshKey.intValue) {
        val nameParser = PersonName.parsePersonName(store.name, store.email)
        val parts = listOf(nameParser.firstName, nameParser.lastName).filter { it.isNotBlank() }
        if (parts.isNotEmpty()) parts.joinToString(" ") else "Пользователь"
    }
    val displayPhone = remember(refreshKey.intValue) {
        // A null or blank phone is replaced by the masked placeholder.
        store.phone.takeIf { !it.isNullOrBlank() } ?: "+7 ··· ··· ·· ··"
    }
    val displayEmail = remember(refreshKey.intValue) {
        store.email.takeIf { !it.isNullOrBlank() }
    }
    val needsVerification = remember(refreshKey.intValue) {
        val trimmedName = store.name?.trim() ?: ""
        val trimmedPhone = store.phone?.trim() ?: ""
        trimmedName.isBlank() || trimmedName.contains("@") || trimmedPhone.isBlank()
    }
    // Collecting the inbox flow recounts unread items on every emission, so the badge follows
    // read-state changes.
    val unreadCount = container.notificationInbox.items.collectAsState().value.count { !it.isRead }
    ScreenScaffold(modifier) {
        // The MutableStates themselves are passed, so ProfileContent can change the destination
        // and open dialogs directly.
        ProfileContent(
            displayName = resolvedName,
            displayPhone = displayPhone,
            displayEmail = displayEmail,
            needsVerification = needsVerification,
            destination = isMainState,
            hasToken = hasToken,
            unreadCount = unreadCount,
            showPlanDialog = showPlanDialog,
            showContactDialog = showContactDialog,
            showLogoutDialog = showLogoutDialog,
            showSecurityDialog = showSecurityDialog
        )
    }
    // The confirm button receives onRequireAuth and the dialog flag, so closing the dialog and
    // leaving for authentication are both handled there.
    if (showLogoutDialog.value) {
        AlertDialog(
            onDismissRequest = { showLogoutDialog.value = false },
            confirmButton = { LogoutConfirmButton(onRequireAuth, showLogoutDialog) },
            dismissButton = { LogoutDismissButton(showLogoutDialog) },
            title = ProfileDialogTexts.logoutTitle,
            text = ProfileDialogTexts.logoutText
        )
    }
}
