/*
 * Builds suspend blocks with a CoroutineScope receiver for callers to launch. They cover manual
 * device cycles, the oxidizer profile, Wi‑Fi provisioning over BLE, marketplace product loading,
 * search and deletion, the Compose recomposer loop, channel-driven animation, exclusive mutations
 * and registration. The class holds no state, and each block works only on the objects passed to
 * its factory. Most blocks run a remote call, catch its failure and write the outcome into a view
 * model state or a MutableState, so screens show errors instead of crashing the scope.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.device.ui

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.flowx.ui.AuthHelpers.Companion.describeError as userFacingMessage
import app.di.AppContainer
import app.logging.AppLogger
import app.marketplace.MarketplaceOrder
import app.marketplace.MarketplaceRepository
import app.marketplace.ProductDto
import app.auth3.ZipFieldStore
import app.shop.ShopViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutatorMutex

class SetupCoroutine {
    /**
     * Only the request runs on Dispatchers.IO, and the logging and state writes run back on the
     * caller's context. onResult is called on both paths, after the refresh or error write, with
     * the value dropped to Unit.
     */
    fun startManualCycle(
        onResult: (Result<Unit>) -> Unit,
        viewModel: ManualCycleViewModel,
        deviceId: String,
        cycle: String
    ): suspend CoroutineScope.() -> Unit = {
        val result = withContext(Dispatchers.IO) {
            viewModel.requestManualCycle(deviceId, cycle)
        }
        result.onSuccess {
            AppLogger.i("ManualCycle", "manual-cycle $cycle ok device=$deviceId")
            viewModel.refresh()
        }
        result.exceptionOrNull()?.let { e ->
            AppLogger.e("ManualCycle", "manual-cycle $cycle failed device=$deviceId", e)
            // Copies the current state so that only errorMessage changes. A fixed fallback is used
            // when the exception has no message.
            viewModel.setState(
                viewModel.currentState().copy(
                    errorMessage = e.message
                        ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u0446\u0438\u043a\u043b"
                )
            )
        }
        onResult(result.map { })
    }

    /**
     * The profile is updated first and the rename is attempted only after that call returns.
     * runCatching discards any exception from either call, so a failure leaves no trace in state.
     */
    fun applyOxidizerProfile(
        viewModel: DeviceSettingsViewModel,
        serial: String,
        currentName: String
    ): suspend CoroutineScope.() -> Unit = {
        runCatching {
            viewModel.container.deviceApi.updateDeviceSettings(
                viewModel.deviceId,
                buildJsonObject { put("systemProfile", "oxidizer") },
                false
            )
            // For serial "AB123456" the suffix is "3456". A serial shorter than four characters is
            // used whole.
            val suffix = serial.takeLast(4)
            // Trimming lets a stored name with stray spaces still match the patterns below.
            val name = currentName.trim()
            // Only default valve/softener names are replaced by the oxidizer default name.
            if (name == "\u041a\u043b\u0430\u043f\u0430\u043d $suffix" ||
                name == "\u0423\u043c\u044f\u0433\u0447\u0438\u0442\u0435\u043b\u044c $suffix"
            ) {
                viewModel.container.deviceApi.updateDeviceDetails(
                    viewModel.deviceId,
                    "\u041e\u043a\u0441\u0438\u0434\u0430\u0439\u0437\u0435\u0440 $suffix",
                    null,
                    null
                )
            }
        }
    }

    /**
     * The steps run in a fixed order: fetch the MQTT password, stop scanning, connect over BLE,
     * write the config, disconnect, then wait for the device online. Each step first publishes a
     * progress message through state.update, which replaces the state atomically.
     */
    fun configureWiFi(
        viewModel: WifiSetupViewModel,
        ssid: String,
        password: String,
        onOnline: () -> Unit
    ): suspend CoroutineScope.() -> Unit = {
        val container: AppContainer = viewModel.container
        val state = viewModel.uiState
        try {
            state.update {
                it.copy(
                    step = WifiSetupStep.SENDING_BLE,
                    progressMessage = "\u041f\u043e\u0434\u0433\u043e\u0442\u043e\u0432\u043a\u0430 MQTT-\u043f\u0430\u0440\u043e\u043b\u044f\u2026"
                )
            }
            // Fetched before any BLE work because the payload needs it. If this fails, the generic
            // catch handles it and no connection has been opened.
            val mqttPassword = container.deviceApi.getFilterPassword(viewModel.deviceId).password
            state.update {
                it.copy(
                    step = WifiSetupStep.SENDING_BLE,
                    progressMessage = "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0435\u043c\u0441\u044f \u043f\u043e Bluetooth\u2026"
                )
            }
            // Scanning is stopped before the device lookup and connect.
            container.bleScanner.stopScan()
            val device = viewModel.findBluetoothDevice()
                ?: throw IllegalStateException("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u043d\u0435 \u043d\u0430\u0439\u0434\u0435\u043d\u043e \u043f\u043e Bluetooth")
            // An existing session is reused and only a disconnected manager opens a new one.
            if (!container.bleManager().connected.value) {
                container.bleManager().connectSetupSession(device)
            }
            state.update {
                it.copy(
                    step = WifiSetupStep.SENDING_BLE,
                    progressMessage = "\u041e\u0442\u043f\u0440\u0430\u0432\u043b\u044f\u0435\u043c Wi\u2011Fi \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u043f\u043e BLE\u2026"
                )
            }
            val payload = buildJsonObject {
                put("ssid", ssid)
                put("password", password)
                put("mqttPassword", mqttPassword)
                // Integer division gives whole seconds, for example 5500 ms / 1000 = 5.
                put("timestamp", System.currentTimeMillis() / 1000)
            }.toString()
            container.bleManager().writeWifiConfig(device, payload)
            // The setup session is closed before waiting, as the device is expected to come online
            // by Wi‑Fi rather than BLE.
            container.bleManager().disconnectSetupSession()
            state.update {
                it.copy(
                    status = WifiSetupStatus.BLE_SENT,
                    step = WifiSetupStep.BLE_SENT,
                    progressMessage = "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u044b, \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0435\u0442\u0441\u044f \u043a Wi\u2011Fi\u2026"
                )
            }
            // A TimeoutCancellationException raised by this wait is caught by the first handler
            // below.
            viewModel.awaitOnline(100)
            // The completed flag is set before ONLINE is published and before onOnline runs.
            viewModel.completed = true
            state.update {
                it.copy(
                    status = WifiSetupStatus.ONLINE,
                    step = WifiSetupStep.ONLINE,
                    progressMessage = "\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e \u043e\u043d\u043b\u0430\u0439\u043d",
                    isWorking = false
                )
            }
            onOnline()
        } catch (e: TimeoutCancellationException) {
            // TimeoutCancellationException is a CancellationException, so this handler must stay
            // above the CancellationException one or the timeout would be rethrown.
            AppLogger.w("WiFiSetup", "MQTT online timeout for " + viewModel.deviceName)
            state.update {
                it.copy(
                    status = WifiSetupStatus.ERROR,
                    step = WifiSetupStep.IDLE,
                    isWorking = false,
                    errorMessage = "\u0422\u0430\u0439\u043c\u0430\u0443\u0442 \u043e\u0436\u0438\u0434\u0430\u043d\u0438\u044f \u043e\u0442\u0432\u0435\u0442\u0430 \u043e\u0442 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430 \u043f\u043e MQTT"
                )
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps scope cancellation working instead of reporting it as a setup
            // error.
            throw e
        } catch (e: Exception) {
            AppLogger.w("WiFiSetup", "configureWiFi failed: " + e.message)
            // Disconnects because the failure may have happened while the BLE session was open.
            container.bleManager().disconnectSetupSession()
            state.update {
                it.copy(
                    status = WifiSetupStatus.ERROR,
                    step = WifiSetupStep.IDLE,
                    isWorking = false,
                    errorMessage = e.message
                        ?: "\u041e\u0448\u0438\u0431\u043a\u0430 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 Wi\u2011Fi"
                )
            }
        }
    }

    /**
     * Fetches one page of up to 300 products per distinct store, one store after another. One
     * failing store drops the whole batch. An empty result or a failure leaves state and cache
     * untouched.
     */
    fun loadProductsForOrders(
        orders: List<MarketplaceOrder>,
        viewModel: ShopViewModel
    ): suspend CoroutineScope.() -> Unit = {
        runCatching {
            val storeIds = orders.map { it.storeId }.distinct()
            val products = ArrayList<ProductDto>()
            for (storeId in storeIds) {
                products.addAll(viewModel.repository.fetchProducts(storeId, limit = 300, page = 1))
            }
            products.distinctBy { it.id }
        }.onSuccess { loaded ->
            if (loaded.isNotEmpty()) {
                // Existing products come first, so distinctBy keeps them on an id clash. With
                // state [id1 old] and loaded [id1 new, id2], the merge is [id1 old, id2].
                val merged = (viewModel.state.products + loaded).distinctBy { it.id }
                viewModel.updateState { it.copy(products = merged) }
                viewModel.cacheProducts(merged)
            }
        }
    }

    /**
     * On failure the previous results stay. loading is cleared after both success and failure.
     */
    fun fetchPage(
        loading: MutableState<Boolean>,
        repository: MarketplaceRepository,
        storeId: String,
        query: State<String>,
        results: MutableState<List<ProductDto>>
    ): suspend CoroutineScope.() -> Unit = {
        loading.value = true
        runCatching {
            // The query is read when the block runs, so the latest text is used.
            val value = query.value
            // A blank query such as "  " is sent as null.
            val searchQuery = if (value.isBlank()) null else value
            repository.api.searchProducts(storeId, searchQuery, 1, 50)
        }.onSuccess {
            results.value = it.items
        }
        loading.value = false
    }

    /**
     * onDeleted runs only on success. On failure error gets the exception message or a fixed
     * fallback. loading is reset on both paths.
     */
    fun deleteProduct(
        loading: MutableState<Boolean>,
        repository: MarketplaceRepository,
        product: ProductDto,
        onDeleted: () -> Unit,
        error: MutableState<String?>
    ): suspend CoroutineScope.() -> Unit = {
        loading.value = true
        runCatching {
            repository.api.deleteProduct(product.id)
        }.onSuccess {
            onDeleted()
        }.onFailure {
            error.value = it.message
                ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0443\u0434\u0430\u043b\u0438\u0442\u044c"
        }
        loading.value = false
    }

    /**
     * Runs the recomposer until it stops. When a duration scale is given, its factor follows the
     * system animation scale for that time. The finally block cleans up on every exit, including
     * cancellation.
     */
    fun recomposeWhileCreated(
        durationScale: Ref.ObjectRef<MotionDurationScaleImpl?>,
        recomposer: Recomposer,
        lifecycleOwner: LifecycleOwner,
        observer: LifecycleObserver,
        rootView: View
    ): suspend CoroutineScope.() -> Unit = {
        var durationScaleJob: Job? = null
        try {
            durationScaleJob = durationScale.element?.let { scale ->
                // compose-ui's private getAnimationScaleFlowFor, through the public accessor its file class carries
                @Suppress("UNCHECKED_CAST")
                val scaleFlow = Class.forName("androidx.compose.ui.platform.WindowRecomposer_androidKt")
                    .getMethod("access\$getAnimationScaleFlowFor", android.content.Context::class.java)
                    .invoke(null, rootView.context.applicationContext) as kotlinx.coroutines.flow.StateFlow<Float>
                // The current value is set before collecting so the first frames use the real
                // scale.
                scale.scaleFactor = scaleFlow.value
                // StateFlow.collect never completes, so this child must be cancelled in finally.
                launch { scaleFlow.collect { scale.scaleFactor = it } }
            }
            // Suspends until the recomposer is closed or this coroutine is cancelled.
            recomposer.runRecomposeAndApplyChanges()
        } finally {
            durationScaleJob?.cancel()
            // Removes the observer whether recomposition ended normally or failed.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    /**
     * Loops until the channel is closed. tryReceive takes at most one extra value each pass: with
     * [a, b, c] queued, the first pass animates to b and the second to c.
     */
    fun <T : Any> collectItems(
        channel: Channel<T>,
        animatable: Animatable<*, *>,
        first: MutableState<*>,
        second: MutableState<*>
    ): suspend CoroutineScope.() -> Unit = {
        for (item in channel) {
            // Skip to the newest pending value if more arrived meanwhile.
            val latest = channel.tryReceive().getOrNull() ?: item
            // The animation is launched rather than awaited, so the loop keeps draining the
            // channel while earlier animations run.
            launch { animateToTarget(latest, animatable, first, second) }
        }
    }

    /**
     * Installs a mutator built from this coroutine's Job and cancels any previous holder. It then
     * runs block under the lock and returns block's result.
     */
    fun runMutation(
        mutatorMutex: MutatorMutex,
        block: suspend () -> Any?
    ): suspend CoroutineScope.() -> Any? = {
        val mutator = v.r0(coroutineContext[Job]!!)
        val current = mutatorMutex.a
        while (true) {
            val previous = current.get()
            // Retries if another caller swapped the slot between get and compareAndSet.
            if (current.compareAndSet(previous, mutator)) {
                if (previous != null) {
                    // Cancelling the previous holder lets its block end and release the lock this
                    // call waits for.
                    previous.a.cancel(c2.y_2("Mutation interrupted", 4))
                }
                break
            }
        }
        mutatorMutex.b.withLock {
            try {
                block()
            } finally {
                // The slot is cleared only if no newer mutator has replaced this one.
                current.compareAndSet(mutator, null)
            }
        }
    }

    /**
     * On success loading is cleared and onRegistered receives the email. On any failure other than
     * cancellation, loading is cleared and a user-facing message is stored.
     */
    fun register(
        viewModel: ZipFieldStore,
        email: String,
        password: String,
        name: String?,
        onRegistered: (String) -> Unit
    ): suspend CoroutineScope.() -> Unit = {
        val uiState = viewModel.uiState
        runCatching {
            viewModel.container.productRepository.register(email, password, email, name)
        }.onSuccess {
            uiState.value = uiState.value.copy(isLoading = false)
            onRegistered(email)
        }.onFailure { e ->
            if (e is CancellationException) throw e
            // Cancellation is rethrown before this point because runCatching also catches it.
            uiState.value = uiState.value.copy(
                isLoading = false,
                error = userFacingMessage(
                    "\u041f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u0440\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u0438. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.",
                    e
                )
            )
        }
    }
}
