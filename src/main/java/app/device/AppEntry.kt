/*
 * Serves as the app's root Compose screen and a set of small Android helpers. AppEntry gets an
 * AuthViewModel, shows a loading box until initialize() returns, and then routes between the
 * signIn, pin and main destinations. Two states drive that route: the account session state and
 * the UI-level state. NotificationAndLocationPermissions runs beside it as a sequence of one-time
 * dialogs, first notification and then location, remembered in shared preferences. The remaining
 * functions cover the sign-in screen's auth callback, clamping and hit testing, Firebase version
 * components, font resolution, KClass-to-Class conversion and theme attribute lookup.
 */
package app.device

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.AndroidFontLoader
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31
import androidx.core.content.ContextCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.auth3.SignInContent
import app.auth.AuthUiState
import app.auth.AuthViewModel
import app.auth.Screen
import app.auth3.CityFieldStore
import app.device.ui.NavigationLambda
import app.device.ui.NavigationRoutes
import app.device.ui.ViewModelFactory
import app.device.ui2.DeviceWizardUi
import app.device.ui2.GradientBackground
import app.di.AppContainer
import app.push2.PushNotificationManager
import app.screens.NavGraphLambda
import app.support.CharCase
import app.ui.compose2.ComposeHelpers
import androidx.compose.foundation.rememberScrollState
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.platforminfo.LibraryVersionComponent
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

@Composable
fun AppEntry() {
    val context = LocalContext.current

    val factory = ViewModelFactory(9, context.applicationContext)
    // error() throws IllegalStateException, so composing AppEntry outside any ViewModelStoreOwner
    // fails at once instead of creating an unscoped view model.
    val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The owner's default extras are used when it supplies them, for example saved-state access;
    // otherwise creation gets empty extras.
    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    val authViewModel: AuthViewModel = viewModel(AuthViewModel::class, owner, null, factory, extras)
    val navController = rememberNavController()
    // The permission dialogs are composed before the initialization gate, so they can appear while
    // the loading box is still showing.
    NotificationAndLocationPermissions()

    var initialized by remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once while AppEntry stays in composition; initialized flips only
    // after initialize() returns, and that triggers the recomposition past the gate.
    LaunchedEffect(Unit) {
        authViewModel.initialize()
        initialized = true
    }
    if (!initialized) {
        // The early return means nothing below is composed until initialization ends: no state
        // collection, no effects and no NavHost.
        ComposeHelpers.LoadingBox(0, currentComposer)
        return
    }
    CharCase.Content()

    val authState by authViewModel.authStateExposed.collectAsState()
    val UiState by authViewModel.uiStateExposed.collectAsState()
    val coroutineScope = rememberCoroutineScope()

    LaunchedEffect(authState.isAuthenticated) {
        if (authState.isAuthenticated) {
            // The launch uses the remembered scope, not the effect's own coroutine, so the retry
            // outlives a key change and is cancelled only when AppEntry leaves composition;
            // runCatching swallows any exception it throws.
            coroutineScope.launch {
                runCatching {
                    PushNotificationManager(context.applicationContext).retryPendingTokenRegistration()
                }
            }
        }
    }
    // This runs on every ON_STOP, so each time the app goes to the background, not only the first
    // time.
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        authViewModel.onAppBackgrounded()
    }

    LaunchedEffect(authState.isAuthenticated, UiState.isAuthenticated, UiState.hasPin) {
        // Example: the session is authenticated but the UI state is not, which gives "pin"; only
        // when both are authenticated is the route "main".
        val route = when {
            !authState.isAuthenticated -> "signIn"
            !UiState.isAuthenticated -> "pin"
            else -> "main"
        }
        // Navigating only on a mismatch avoids pushing the same route again on every key change;
        // popUpTo(0) pops the back stack first, so Back does not return to an earlier auth screen.
        if (navController.currentDestination?.route != route) {
            navController.navigate(route) {
                popUpTo(0)
            }
        }
    }

    // These are one-off .value reads used only to choose the NavHost start destination; later
    // changes reach navigation through the effect above.
    val nav: Screen = when {
        !authViewModel.authStateFlow.value.isAuthenticated -> Screen.AUTH
        !authViewModel.uiStateFlow.value.isAuthenticated -> Screen.PIN
        else -> Screen.MAIN
    }
    // SPLASH is mapped only because the when must be exhaustive over Screen; the selection above
    // never yields it.
    val side = when (nav) {
        Screen.SPLASH -> "splash"
        Screen.AUTH -> "signIn"
        Screen.PIN -> "pin"
        Screen.MAIN -> "main"
    }

    // The cast is unchecked at compile time and throws ClassCastException at runtime if
    // NavGraphLambda is not a NavGraphBuilder receiver function.
    NavHost(
        navController = navController,
        startDestination = side,
        builder = NavGraphLambda(
                    authViewModel = authViewModel,
                    uiStateExposed = UiState,
                    navController = navController,
                    authStateExposed = authState
                ) as NavGraphBuilder.() -> Unit
    )
}

@Composable
fun NotificationAndLocationPermissions() {
    val context = LocalContext.current
    // Without an Activity context the function returns before anything is composed, so no dialog
    // is ever shown.
    val activity = context as? Activity ?: return
    val prefs = remember { context.getSharedPreferences("flowx_app", Context.MODE_PRIVATE) }
    val notificationRationaleShownKey = "notification_rationale_shown"
    val locationEducationShownKey = "location_marketplace_education_shown"

    val initialNotificationRationaleShown = prefs.getBoolean(notificationRationaleShownKey, false)
    val initialLocationPrimerShown = prefs.getBoolean(locationEducationShownKey, false)
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older devices
    // the sequence starts at the location step or ends.
    val needsNotificationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED &&
        !initialNotificationRationaleShown
    val needsLocationPermission = !hasLocationPermission(context) &&
        !initialLocationPrimerShown
    // 0: notification rationale, 1: location education, 2: nothing left to show
    val stepState = remember {
        // The starting step is fixed once by remember. Example: on API 32 with no location grant
        // and no primer shown yet, the start step is 1.
        mutableIntStateOf(
            when {
                needsNotificationPermission -> 0
                needsLocationPermission -> 1
                else -> 2
            }
        )
    }

    // Leaves the notification step; the location step is skipped when already granted or shown.
    fun finishNotificationStep() {
        // The flag is written whether the user allowed, denied or dismissed, so the rationale
        // never shows again.
        prefs.edit().putBoolean(notificationRationaleShownKey, true).apply()
        // Preferences are read again here rather than reusing the initial value, so a flag written
        // since the first composition is honoured.
        val locationPrimerShown = prefs.getBoolean(locationEducationShownKey, false)
        stepState.intValue = if (hasLocationPermission(context) || locationPrimerShown) 2 else 1
    }

    val requestNotificationPermission = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) {
        finishNotificationStep()
    }
    val requestLocationPermission = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { _ ->
        stepState.intValue = 2
    }

    // If location is already granted when step 1 becomes active, the primer is marked shown and
    // skipped without a dialog.
    LaunchedEffect(stepState.intValue) {
        if (stepState.intValue == 1 && hasLocationPermission(context)) {
            prefs.edit().putBoolean(locationEducationShownKey, true).apply()
            stepState.intValue = 2
        }
    }

    // Step 2 composes nothing, so the sequence is over once it is reached.
    when (stepState.intValue) {
        // Tapping outside, "Not now" and a finished permission request all go through
        // finishNotificationStep, so each exit leads to the same next step.
        0 -> AlertDialog(
            onDismissRequest = {
                finishNotificationStep()
            },
            confirmButton = {
                TextButton(onClick = {
                    requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                }) {
                    Text(text = "Allow")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    finishNotificationStep()
                }) {
                    Text(text = "Not now")
                }
            },
            title = {
                Text(text = "Stay informed")
            },
            text = {
                Text(text = "Important orders, trip alerts, messages, and safety updates need notifications.")
            }
        )

        // Every exit from this dialog writes the education flag first, so the location primer
        // appears at most once per install.
        1 -> AlertDialog(
            onDismissRequest = {
                prefs.edit().putBoolean(locationEducationShownKey, true).apply()
                stepState.intValue = 2
            },
            confirmButton = {
                TextButton(onClick = {
                    prefs.edit().putBoolean(locationEducationShownKey, true).apply()
                    requestLocationPermission.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }) {
                    Text(text = "Allow")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    prefs.edit().putBoolean(locationEducationShownKey, true).apply()
                    stepState.intValue = 2
                }) {
                    Text(text = "Not now")
                }
            },
            title = {
                Text(text = "Find service providers around you")
            },
            text = {
                Text(
                    text = "Sample App uses your location to connect you with nearby electricians, plumbers, cleaners, drivers, and other local service providers."
                )
            }
        )

    }
}

fun hasLocationPermission(context: Context): Boolean {
    val fineGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    val coarseGranted = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
    // Either grant is enough, so an approximate-only grant still counts as having location
    // permission.
    return fineGranted || coarseGranted
}

@Composable
fun AuthStateEffect(
    authState: AuthUiState,
    onAuthenticated: () -> Unit,
    navigation: NavigationLambda,
    routes: NavigationRoutes
) {
    val context = LocalContext.current
    val factory = ViewModelFactory(11, context.applicationContext)
    val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    // This uses the same explicit owner and extras pattern as AppEntry, but with a different
    // factory argument and view model type.
    val routeViewModel: CityFieldStore = viewModel(CityFieldStore::class, owner, null, factory, extras)
    // remember limits the container lookup to once while this composable stays in composition;
    // collecting the flow recomposes on each emission.
    val connectivityMonitor = remember { AppContainer.getInstance(context.applicationContext).imageLoader.value }
    val isOnline = connectivityMonitor.flow.collectAsState()

    val hasTriggeredAuthSuccess = remember { mutableStateOf(false) }
    // This runs in the composition body, not in an effect. The remembered flag keeps
    // onAuthenticated to one call while the composable stays composed, and the flag is never
    // reset.
    if (authState.isAuthenticated && !hasTriggeredAuthSuccess.value) {
        hasTriggeredAuthSuccess.value = true
        onAuthenticated()
    }
    // The State object itself is passed down, so SignInContent reads its value and only that
    // reader recomposes on changes.
    val storageKey = routeViewModel.uiState.collectAsState()
    val padding = rememberScrollState()
    DeviceWizardUi.GradientBackground(
        content = { SignInContent(padding, routeViewModel, routes, storageKey, onAuthenticated, navigation) }
    )
}

/**
 * This assumes min <= max. Examples: clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0; if
 * min > max, a value below min still returns min.
 */
fun clamp(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

// Edges count as inside.
fun containsPoint(rect: Rect, x: Float, y: Float): Boolean {
    // Example: Rect(0f, 0f, 10f, 10f) contains the point (10f, 0f), because both comparisons on
    // each axis are inclusive.
    return x <= rect.right && rect.left <= x && y <= rect.bottom && rect.top <= y
}

fun libraryVersionComponent(sdkName: String, version: String): Component<*> {
    // Builds a Firebase component that publishes a fixed SDK name and version string.
    return LibraryVersionComponent.create(sdkName, version)
}

internal fun createFontResolver(context: Context): FontFamilyResolverImpl {
    val loader = AndroidFontLoader(context)
    // On API 31 and later the system font weight adjustment is read from the context; earlier
    // versions pass 0, meaning no adjustment.
    val fontWeightAdjustment = if (Build.VERSION.SDK_INT >= 31) {
        FontWeightAdjustmentHelperApi31.fontWeightAdjustment(context)
    } else {
        0
    }
    val interceptor = AndroidFontResolveInterceptor(fontWeightAdjustment)
    return FontFamilyResolverImpl(loader, interceptor)
}

fun contextLibraryVersionComponent(
    sdkName: String,
    extractor: LibraryVersionComponent.VersionExtractor<Context>
): Component<*> {
    // Unlike the fixed-version variant, the version comes from the extractor, which is given a
    // Context when Firebase builds the component.
    return LibraryVersionComponent.fromContext(sdkName, extractor)
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    // The cast throws ClassCastException for any KClass that is not class-based; for Int::class,
    // jClass is the primitive int class, not Integer.
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

// Maps primitive classes to their boxed counterparts.
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T : Any> KClass<T>.toJavaObjectType(): Class<T> {
    val type = (this as ClassBasedDeclarationContainer).jClass
    if (type.isPrimitive) {
        // The match is on Java primitive names. Example: Int::class has jClass "int" and maps to
        // java.lang.Integer; non-primitive classes skip this block.
        when (type.name) {
            "double" -> return Double::class.javaObjectType as Class<T>
            "int" -> return Int::class.javaObjectType as Class<T>
            "byte" -> return Byte::class.javaObjectType as Class<T>
            "char" -> return Char::class.javaObjectType as Class<T>
            "long" -> return Long::class.javaObjectType as Class<T>
            "void" -> return Void::class.javaObjectType as Class<T>
            "boolean" -> return Boolean::class.javaObjectType as Class<T>
            "float" -> return Float::class.javaObjectType as Class<T>
            "short" -> return Short::class.javaObjectType as Class<T>
        }
    }
    return type as Class<T>
}

fun resolveAttribute(context: Context, attributeResId: Int): TypedValue? {
    val value = TypedValue()
    // Passing true resolves references to their final value. A fresh TypedValue is made per call,
    // and null means the theme does not define the attribute.
    if (context.theme.resolveAttribute(attributeResId, value, true)) {
        return value
    }
    return null
}

fun resolveBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
    val value = resolveAttribute(context, attributeResId)
    // The default is returned both when the attribute is missing and when it resolves to a
    // non-boolean type; any non-zero data counts as true.
    if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
        return value.data != 0
    }
    return defaultValue
}

fun resolveOrThrow(context: Context, componentName: String, attributeResId: Int): TypedValue {
    val value = resolveAttribute(context, attributeResId)
    if (value == null) {
        // getResourceName can itself throw Resources.NotFoundException if attributeResId is not a
        // valid resource id.
        throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                componentName,
                context.resources.getResourceName(attributeResId)
            )
        )
    }
    return value
}
