/*
 * Builds and holds the app's services in one per-process container. Nearly every member is lazy,
 * so a service and the services it depends on are created on first access and then reused. Most
 * API interfaces come from the Retrofit instance in ServiceContainer, which receives the
 * ApiFactory authentication API through a lambda. Marketplace calls use a second Retrofit instance
 * with its own base URL but the same OkHttpClient. Many members are aliases returning the same
 * instances under other names, while some view functions build a new wrapper on each call.
 */
package app.di

import android.content.Context
import app.auth2.AuthRepository
import app.auth2.PersonName
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.billing.BillingApi
import app.billing.BillingMeDto
import app.billing.BillingService
import app.ble.BleDeviceManager
import waterflow.LocalConfig
import waterflow.UtcTimestampFormatter
import app.data.dto.DataStore
import app.data.dto.ServiceClient
import app.data.network.AuthApi
import app.data.network.AnalyticsApi
import app.data.network.ServiceContainer
import app.data.tds.NotificationService
import app.device.DeviceCache
import app.device.codec.CacheStore
import app.device.codec.DeviceRemoteRepository
import app.marketplace.MarketplaceApi
import app.marketplace.MarketplaceCache
import app.marketplace.MarketplaceRepository
import app.mqtt.MqttService
import app.network.NetworkMonitor
import app.presence.PresenceTracker
import app.push.NotificationHelper
import app.push.NotificationInbox
import app.push.RegenLiveManager
import app.regeneration.ProfileApi
import app.regeneration.RegenerationRepository
import app.salt.forecast.RecordSource
import app.storage.RegenLocalStore
import app.storage.SaltLedger
import app.storage.SecureSessionStore
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import help.ApiService
import help.SupportRepository
import kotlinx.serialization.json.Json
import app.config.ServerSettings
import com.garvabex.app.data.wifi.SetupSettingsStore
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

class AppContainer(context: Context) {

    /**
     * The companion inherits getInstance and from, so callers can write
     * AppContainer.getInstance(context). The field is volatile, so a value stored under the lock
     * in getInstance is seen by other threads.
     */
    companion object : ContainerHolder() {
        @Volatile
        var instance: AppContainer? = null
    }

    /**
     * Only the application context is kept, because the container lives in a static field and
     * would otherwise retain whatever context created it.
     */
    internal val appContext: Context = context.applicationContext

    val sessionManager: SecureSessionStore by lazy {
        SecureSessionStore(appContext)
    }

    /**
     * This member, fileStorage, wifiStore and dataSource expose the Lazy itself rather than
     * delegating to it. Callers therefore read .value, and can check isInitialized without forcing
     * creation.
     */
    internal val imageLoader = lazy {
        NetworkMonitor(appContext)
    }

    private val retrofitUserApi: AuthApi by lazy { ApiFactory() }

    val serviceLocator: ServiceContainer by lazy {
        // The Retrofit client from ApiFactory is passed as a lambda, so it is built only when
        // ServiceContainer invokes that lambda.
        ServiceContainer(sessionManager) { retrofitUserApi }
    }

    /**
     * Two AuthApi instances exist. This one comes from the locator's Retrofit and feeds
     * productRepository; retrofitUserApi comes from ApiFactory and is handed to ServiceContainer.
     */
    private val userApi: AuthApi by lazy { serviceLocator.retrofit.create(AuthApi::class.java) }

    internal val authService: AnalyticsApi by lazy { serviceLocator.retrofit.create(AnalyticsApi::class.java) }

    val productRepository: AuthRepository by lazy {
        AuthRepository(userApi, sessionManager, dataStore)
    }

    private val settings: BillingApi by lazy { serviceLocator.retrofit.create(BillingApi::class.java) }

    val settingsStore: BillingService by lazy { BillingService(settings) }

    val cacheStore: CacheStore by lazy { serviceLocator.retrofit.create(CacheStore::class.java) }

    val cacheManager: DeviceRemoteRepository by lazy {
        DeviceRemoteRepository(
            cacheStore
        )
    }

    private val profileApi: ProfileApi by lazy { serviceLocator.retrofit.create(ProfileApi::class.java) }

    val profileRepository: RegenerationRepository by lazy {
        RegenerationRepository(
            profileApi
        )
    }

    private val localConfig: LocalConfig by lazy { serviceLocator.retrofit.create(LocalConfig::class.java) }

    val configRepository: UtcTimestampFormatter by lazy {
        UtcTimestampFormatter(
            localConfig
        )
    }

    private val notificationService: NotificationService by lazy { serviceLocator.retrofit.create(NotificationService::class.java) }

    val syncService: RecordSource by lazy { serviceLocator.retrofit.create(RecordSource::class.java) }

    val errorReporter: SaltLedger by lazy { SaltLedger(appContext) }

    /**
     * Created once through ApiFactory, then shared under the names mqttClient, mqtt() and
     * getNetworkConfig(), and by deviceEvents().
     */
    val networkConfig: MqttService by lazy { ApiFactory.getMqttService() }

    val preferences: BleDeviceManager by lazy { BleDeviceManager(appContext) }

    /**
     * Reading .value builds DeviceCache and, through it, the BLE manager held in preferences.
     */
    internal val fileStorage = lazy { DeviceCache(appContext, preferences) }

    internal val wifiStore = lazy { SetupSettingsStore(appContext) }

    val userDataSource: NotificationInbox by lazy {
        NotificationInbox(
            appContext,
            sessionManager
        )
    }

    internal val userRepository: NotificationHelper by lazy {
        NotificationHelper(appContext, userDataSource)
    }

    internal val workScheduler: RegenLiveManager by lazy { RegenLiveManager(appContext) }

    /**
     * Building this also builds session storage, the device repository, the MQTT service and the
     * notification helper.
     */
    val searchRepository: PresenceTracker by lazy {
        PresenceTracker(
            appContext,
            sessionManager,
            cacheManager,
            networkConfig,
            userRepository
        )
    }

    val analyticsTracker: RegenLocalStore by lazy { RegenLocalStore(appContext) }

    private val retrofit: Retrofit by lazy {
        val json = Json(builderAction = JsonConfig)
        var baseUrl = "marketplace.vendor.example".trim()
        // Prepend https:// when no scheme is given and drop one trailing slash
        if (baseUrl.isNotEmpty()) {
            baseUrl = if (!baseUrl.startsWith("http://", true) && !baseUrl.startsWith("https://", true)) {
                "https://$baseUrl".removeSuffix("/")
            } else {
                baseUrl.removeSuffix("/")
            }
        }
        val contentType = "application/json".toMediaType()
        // Reuses the locator's OkHttpClient, so that client's configuration also applies to
        // marketplace requests; only the base URL differs.
        Retrofit.Builder()
            .baseUrl(ServerSettings.baseUrl("$baseUrl/"))
            .client(serviceLocator.okHttpClient)
            .addConverterFactory(json.asConverterFactory(contentType))
            .build()
    }

    private val databaseService: MarketplaceApi by lazy { retrofit.create(MarketplaceApi::class.java) }

    val databaseRepository: MarketplaceRepository by lazy {
        MarketplaceRepository(
            databaseService
        )
    }

    val databaseHelper: MarketplaceCache by lazy {
        MarketplaceCache(
            appContext
        )
    }

    val dataStore: DataStore by lazy { serviceLocator.retrofit.create(DataStore::class.java) }

    internal val dataSource: Lazy<ServiceClient> = lazy { ServiceClient(dataStore) }

    private val apiService: ApiService by lazy { serviceLocator.retrofit.create(ApiService::class.java) }

    private val apiRepository: SupportRepository by lazy { SupportRepository(apiService) }

    /**
     * Each alias below returns the same instance as the member it names, so state held in one is
     * seen through the others.
     */
    val notificationInbox: NotificationInbox get() = userDataSource

    val profileSettings: AuthRepository get() = productRepository

    // Names the device screens read for members declared above.
    val context: Context get() = appContext

    val mqttClient: MqttService get() = networkConfig

    val billing: BillingService get() = settingsStore

    val regenerationRepository: RegenerationRepository get() = profileRepository

    // Getter-style calls of the members above; the JVM names keep them apart from the property getters.
    @JvmName("preferencesFun")
    fun getPreferences(): BleDeviceManager = preferences

    /**
     * Without this annotation, both the property getter and this function would compile to
     * getProfileRepository() with the same signature. Kotlin callers still use the name as
     * written.
     */
    @JvmName("profileRepositoryFun")
    fun getProfileRepository(): RegenerationRepository = profileRepository

    @JvmName("networkConfigFun")
    fun getNetworkConfig(): MqttService = networkConfig

    @JvmName("cacheManagerFun")
    fun getCacheManager(): DeviceRemoteRepository = cacheManager

    @JvmName("analyticsTrackerFun")
    fun getAnalyticsTracker(): RegenLocalStore = analyticsTracker

    @JvmName("errorReporterFun")
    fun getErrorReporter(): SaltLedger = errorReporter

    @JvmName("databaseHelperFun")
    fun getDatabaseHelper(): MarketplaceCache = databaseHelper

    fun authRepository(): AuthRepository = productRepository

    fun bleManager(): BleDeviceManager = preferences

    fun deviceRemote(): DeviceRemoteRepository = cacheManager

    fun deviceRemoteRepository(): DeviceRemoteRepository = cacheManager

    // The device endpoints, under the names the device screens call them by.
    val deviceApi: DeviceRemoteRepository get() = cacheManager

    fun deviceApi(): DeviceRemoteRepository = cacheManager

    /**
     * Wraps the already lazy notificationService, so the first .value creates it from the
     * locator's Retrofit.
     */
    internal val tdsHistoryApi: Lazy<NotificationService> = lazy { notificationService }

    val bleScanner: BleDeviceManager get() = preferences

    val billingRepository: BillingService get() = settingsStore

    val auth: AuthRepository get() = productRepository

    fun mqtt(): MqttService = networkConfig

    /**
     * A new BleScanView is built on every read, but the wrapped BleDeviceManager is the one shared
     * instance.
     */
    val ble: BleScanView get() = BleScanView(preferences)

    /**
     * Like client(), deviceEvents() and locals(), this returns a new wrapper per call around a
     * shared service.
     */
    fun scanService(): BleScanService = BleScanService(preferences)

    fun client(): BleClientView = BleClientView(preferences)

    /**
     * Forces fileStorage, creating DeviceCache on the first call; later calls wrap the same cache.
     */
    fun deviceStore(): DeviceStoreView = DeviceStoreView(fileStorage.value)

    /**
     * Unlike the neighbouring view functions, this wrapper is created once and then reused.
     */
    private val deviceSettingsView: DeviceSettingsView by lazy { DeviceSettingsView(appContext) }

    fun deviceSettings(): DeviceSettingsView = deviceSettingsView

    fun deviceEvents(): DeviceEventsView = DeviceEventsView(networkConfig)

    fun locals(): RegenStartTimes = RegenStartTimes(analyticsTracker)

    val deviceRepository: DeviceRemoteRepository get() = cacheManager

    val supportRepository: SupportRepository get() = apiRepository

    /** Sends the contact form as a support ticket; the server's refusal is thrown with its message. */
    suspend fun sendContactRequest(name: String, email: String, phone: String) {
        apiRepository.sendTicket(name, email, "Обращение", "contact", phone, false)
    }

    /**
     * The signed-in user's stored name, e-mail and phone, for prefilling a form; null when no one
     * is signed in. The name is split as the profile screen splits it.
     */
    fun loadProfile(storage: SecureSessionStore): ContactProfile? {
        // A null or blank access token counts as signed out, so no stored name or e-mail is read.
        if (storage.getAccessToken().isNullOrBlank()) return null
        // An absent e-mail becomes empty text. The trimmed value is both passed to the name parser
        // and returned.
        val email = storage.getUserEmail()?.trim().orEmpty()
        val name = PersonName.parsePersonName(storage.getUsername(), email)
        return ContactProfile(name.firstName, name.lastName, email, storage.getUserPhone().orEmpty())
    }

    /** The signed-in user's plan (billing/me) as refreshProfile last loaded it; null before that or after a failure. */
    val currentPlan: MutableState<BillingMeDto?> = mutableStateOf(null)

    /**
     * Reloads the signed-in user's profile (auth/me) into the session store; a failure keeps what is stored.
     * The plan is reloaded with it.
     */
    suspend fun refreshProfile() {
        // The failure is swallowed so the plan request below runs even when the profile request
        // fails.
        runCatching { productRepository.fetchAndStoreProfile() }
        // Runs after the profile reload has finished. A failure sets currentPlan to null,
        // replacing any earlier plan, and Compose readers of the state see the change.
        currentPlan.value = runCatching { billing.api.getMe() }.getOrNull()
    }

    /**
     * Receives the container itself and is built once, on first read.
     */
    val userSession: UserSession by lazy { UserSession(this) }

    /**
     * Called from the activity's onCreate on the main thread: the presence tracker registers its
     * process lifecycle observer when it is built, and that must happen on the main thread.
     */
    fun startBackgroundWork() {
        // Reading the lazy property builds the tracker and its dependencies on the calling thread;
        // calls after the first create nothing new.
        searchRepository
    }

}
