/*
 * Top-level helpers that each take a Compose MutableState and either return its current value or,
 * for writeFlag, replace it. They keep no state of their own and work only on the state object
 * passed in, so callers own every state and choose which helper to apply.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.OtaManifestDto

// Small accessors that read and write compose state values.
private val entries = ArrayList<Any>()

/**
 * Every Boolean reader here has the same body and differs only in name; reading value during
 * composition subscribes that composition to later changes of the state.
 */
fun readFlag(state: MutableState<Boolean>): Boolean = state.value
fun readToggle(state: MutableState<Boolean>): Boolean = state.value
fun readEnabled(state: MutableState<Boolean>): Boolean = state.value
fun readVisible(state: MutableState<Boolean>): Boolean = state.value
fun readActive(state: MutableState<Boolean>): Boolean = state.value
fun readChecked(state: MutableState<Boolean>): Boolean = state.value
fun readSelected(state: MutableState<Boolean>): Boolean = state.value
fun readExpanded(state: MutableState<Boolean>): Boolean = state.value
fun readLoading(state: MutableState<Boolean>): Boolean = state.value
fun readConnected(state: MutableState<Boolean>): Boolean = state.value

fun readText(state: MutableState<String>): String = state.value
fun readLabel(state: MutableState<String>): String = state.value

/**
 * Returns the held Int unchanged, with no range check or default.
 */
fun readIntValue(state: MutableState<Int>): Int = state.value

/**
 * writeFlag is the only helper here that writes; assigning value notifies any composition that has
 * read this state.
 */
fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun readDeviceWizardConfig(state: MutableState<DeviceWizardConfigDto>): DeviceWizardConfigDto = state.value

fun readName(state: MutableState<String>): String = state.value

fun readTitle(state: MutableState<String>): String = state.value

fun readDismissed(state: MutableState<Boolean>): Boolean = state.value

fun readMessage(state: MutableState<String>): String = state.value

fun readAddress(state: MutableState<String>): String = state.value

fun readPaired(state: MutableState<Boolean>): Boolean = state.value

fun readVersion(state: MutableState<String>): String = state.value

fun readUpdateAvailable(state: MutableState<Boolean>): Boolean = state.value

/**
 * The result is null whenever the state holds no manifest, so callers must handle that case,
 * unlike readDeviceWizardConfig, whose state type cannot hold null.
 */
fun readOtaManifest(state: MutableState<OtaManifestDto?>): OtaManifestDto? = state.value
