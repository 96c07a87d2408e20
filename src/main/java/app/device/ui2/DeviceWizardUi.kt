/*
 * Holds static helpers and wizard screens for setting up a device, behind an abstract class that
 * leaves its geometry decisions to subclasses. Parcel readers share one field format: a header int
 * gives a size, and each reader notes the start, reads one value, then seeks to start plus size.
 * Fields are therefore read in order between validateObjectHeader and ensureAtEnd. The UI
 * functions fold argument change bits into a dirty mask and reuse values from O() unless the value
 * equals l_2.b or a key changed. They end by storing their own arguments into the scope from v().
 * DeviceWizardRoute loads a device, and DeviceWizardScreen owns every wizard input and hands it to
 * the step content.
 */
package app.device.ui2

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.ActionHandler as k1_2
import c.f0_2
import app.sync.h0_2
import app.device.codec.FilterRemaining
import app.device.ui.DeviceRenameAction
import app.device.ui.wifiPollingEffect
import app.device.ui.ForecastDialogCompiled
import app.device.ui.WifiSetupViewModel
import app.device.ui.addressSuggestionsEffect
import app.device.ui.FilterLifeCardRestart
import app.device.ui.WaterFlowScaffold
import app.device.ui.WizardStepContent
import app.device.ui.FunctionRefAdapter
import app.device.ui.WizardScaffoldContent
import app.device.ui.valveBrandCardContent
import app.device.ui.DeviceWizardRouteRestart
import app.device.ui.RegenScheduleUiState
import app.device.ui.SelectableChipRestart
import app.device.ui.StateResetLambda
import app.device.ui.DeviceWizardLambda
import app.device.ui.closeRemovedStageEditorEffect
import app.device.ui.WizardConfigCardContent
import app.device.ui.CacheViewModelFactory
import app.device.ui.StageDurationConfirm
import app.device.ui.CallbackAction
import app.device.ui.RegenStagesViewModel
import app.device.ui.ValveSetupStepRestart
import app.device.ui.RegenStageUi
import app.device.ui.SaltColumnCardContent
import app.device.ui.MeasurementStepRestart
import app.device.ui.RegenSettingsViewModel
import app.device.ui.IntervalModeCardContent
import app.device.ui.loadRouteDeviceEffect
import app.device.ui.DeviceWizardLambda3
import app.device.ui.DosageStepCardContent
import app.device.ui.WiFiSetupUiState
import app.device.ui.appInfoDialogRestart
import app.device.ui.DeviceWizardContent2
import app.device.ui.FilterCardContent
import app.device.ui.WifiStepRestart
import app.device.ui.stageNamesEffect
import app.device.ui.SearchResultsCardContent
import app.device.ui.DeviceViewModelFactory
import app.device.ui.DeviceWizardLambda4
import app.device.ui.DeviceSettingsLoader
import cc.m_2
import com.garvabex.app.MainActivity
import com.garvabex.app.R
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.ValveBrandOptionDto
import app.chat.WizardDialogPart
import app.chat.y2_2
import dg.k
import app.ui.viewparent.b1_2
import app.checkout.b2_2
import app.checkout.CopiedNoticeDismiss
import app.checkout.AppInfoSheetColors
import app.checkout.ContentHolderCompiled
import app.checkout.SecuritySettingsContent
import ee.t_2
import f0.i0_2
import app.about.SecurityMessageDismiss
import handlers.w1_2
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import k4.i_2
import kotlinx.serialization.json.JsonNull
import mf.o_2
import mf.x_2
import mf.y_2
import n0.e0_2
import q1.n1_2
import t0.e5_2
import t0.n4_2
import t0.p6_2
import t0.q9_2
import t0.v0_2
import t0.v6_2
import t0.w9_2
import x0.l_2
import x0.r0
import androidx.compose.foundation.gestures.Orientation as n0_2
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerBeyondBoundsState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import coil.ImageLoader
import coil.request.DefaultRequestOptions
import coil.util.ImageLoaderOptions
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.internal.util.QueueDrain
import kotlin.reflect.KProperty0
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import org.reactivestreams.Subscriber

/**
 * Its two interface overrides do nothing, and every offset, edge, velocity and hide decision is
 * abstract, so a subclass has to supply all of them. createClient and buildClient are the only
 * members with bodies outside the companion.
 */
abstract class DeviceWizardUi : b1_2, i_2 {

    /**
     * Forwards every argument unchanged to buildClient, so overriding buildClient alone changes
     * what this returns.
     */
    open fun createClient(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        connectionCallbacks: ConnectionCallbacks,
        failureListener: OnConnectionFailedListener
    ): Api.Client {
        return buildClient(context, looper, settings, options, connectionCallbacks, failureListener)
    }

    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: ClientSettings,
        options: Any?,
        connectionCallbacks: ConnectionCallbacks,
        failureListener: OnConnectionFailedListener
    ): Api.Client {
        // Always throws, so any path that reaches createClient fails unless a subclass overrides
        // buildClient or createClient.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Both overrides are empty, so calls to a() and b() through either interface have no effect.
     */
    override fun a() {
    }

    override fun b() {
    }

    /**
     * Nothing in this class calls the abstract members. Their units, ranges and sign conventions
     * are set only by the subclasses that implement them and by the callers that use them.
     */
    abstract fun updateLayoutMargins(params: ViewGroup.MarginLayoutParams, offset: Int, size: Int)

    abstract fun getLayoutMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun reset()

    abstract fun calculateOffsetFraction(position: Int): Float

    abstract fun getHiddenOffset(): Int

    abstract fun getExpandedOffset(): Int

    abstract fun getMinPosition(): Int

    abstract fun getMaxPosition(): Int

    abstract fun getViewEdge(view: View): Int

    abstract fun getParentEdge(parent: CoordinatorLayout): Int

    abstract fun getEdgeOffset(): Int

    abstract fun isExpandingVelocity(velocity: Float): Boolean

    abstract fun isNearExpandedEdge(view: View): Boolean

    abstract fun isSwipeSignificant(velocityX: Float, velocityY: Float): Boolean

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    companion object {

        /**
         * Builds an ExtractedText from value: the text is value.a.a, the selection comes from
         * value.b, and the snapshot always covers the whole text.
         */
        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val extracted = ExtractedText()
            val text = value.a.a
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            // A partialStartOffset of -1 is the ExtractedText value for a full-text report rather
            // than a changed range. It matches startOffset 0 and an end set to the full length.
            extracted.partialStartOffset = -1
            val selection = value.b
            // Start and end come from o0.e and o0.d on the packed selection and are copied as
            // returned, with no clamping to the text length.
            extracted.selectionStart = TextRange.e(selection)
            extracted.selectionEnd = TextRange.d(selection)
            // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE. It is set only when u0 returns false
            // for the text and '\n'; otherwise flags stay 0.
            extracted.flags = if (!gg.i_2.u0(value.a.a, '\n')) 1 else 0
            return extracted
        }

        /**
         * Builds an exclusive-end range as a progression from start to end - 1 with step 1; for
         * example, until(2, 5) covers 2, 3 and 4.
         */
        @JvmStatic
        fun until(start: Int, end: Int): IntRange {
            // For end equal to Int.MIN_VALUE, end - 1 would wrap around to Int.MAX_VALUE, so the
            // shared constant k.d is returned instead.
            if (end <= Int.MIN_VALUE) {
                return IntRange.d
            }
            return k(start, end - 1)
        }

        /**
         * The key is built from the step number; for example, step 4 reads "step4_title". Because
         * of the cast to String?, a non-string value under that key throws ClassCastException
         * rather than falling back.
         */
        @JvmStatic
        fun stepTitle(config: DeviceWizardConfigDto, step: Int, fallback: String): String {
            val raw = config.texts["step" + step + "_title"]
            if (raw != null) {
                val trimmed = gg.i_2.c1(raw).toString()
                // A value that c1 turns into an empty string is treated like a missing one and
                // yields fallback.
                if (trimmed.length > 0) {
                    return trimmed
                }
            }
            return fallback
        }

        /**
         * Reads the header, then the size, which consumes one more int when the header's upper
         * half is all ones. start is taken after both reads, so the size counts only the payload.
         * The returned absolute end is what ensureAtEnd expects after the last field.
         */
        @JvmStatic
        fun validateObjectHeader(parcel: Parcel): Int {
            val header = parcel.readInt()
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            // toChar keeps only the low 16 bits of the header, so the marker comparison ignores
            // the size stored in the upper half.
            if (header.toChar() != '\u4f45') {
                throw m_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
            }
            val end = size + start
            // end < start catches an int overflow from a huge size, and end > dataSize rejects a
            // payload longer than the parcel. For example, start 20 with size 100 in a parcel of
            // 80 bytes throws.
            if (end < start || end > parcel.dataSize()) {
                throw m_2(t_2.h("Size read is invalid start=", start, end, " end="), parcel)
            }
            return end
        }

        /**
         * Takes the rectangle from g2.b1_2.e and maps its top-left and bottom-right corners
         * separately through coordinates.F. The result is rebuilt from the mapped x and y of those
         * two corners.
         */
        @JvmStatic
        fun boundsInWindow(coordinates: LayoutCoordinates): Rect {
            val bounds = g2.b1_2.e(coordinates)
            val topLeft = coordinates.F(e0_2.d(bounds.a, bounds.b))
            val bottomRight = coordinates.F(e0_2.d(bounds.c, bounds.d))
            return Rect(Offset.d(topLeft), Offset.e(topLeft), Offset.d(bottomRight), Offset.e(bottomRight))
        }

        /**
         * Fixed-width readers call this before reading. A field whose encoded size differs, such
         * as 8 where readInt needs 4, throws m_2 with the size in decimal and hex instead of
         * misaligning the fields that follow.
         */
        @JvmStatic
        fun ensureSize(parcel: Parcel, header: Int, expected: Int) {
            val size = readSize(parcel, header)
            if (size != expected) {
                val hex = Integer.toHexString(size)
                val message = a2.a_2.q(a2.a_2.s("Expected size ", expected, " got ", size, " (0x"), hex, ")")
                throw m_2(message, parcel)
            }
        }

        /**
         * The message comes first and is built by the caller even when the condition holds.
         */
        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Throws IllegalArgumentException without a message, so the failing value is not reported.
         */
        @JvmStatic
        fun requireNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Only the message differs between cases. When size equals step, both are the same
         * non-positive number and only size is named; otherwise both are named. For example, size
         * 0 with step 3 names both, while size -1 with step -1 names only size.
         */
        @JvmStatic
        fun checkWindowSizeStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                val message = if (size != step) {
                    t_2.i("Both size ", size, " and step ", step, " must be greater than zero.")
                } else {
                    a2.a_2.l(size, "size ", " must be greater than zero.")
                }
                throw IllegalArgumentException(message.toString())
            }
        }

        /**
         * An empty range throws before any comparison. Equal bounds return that bound for every
         * non-NaN input. A NaN value fails both comparisons and comes back unchanged.
         */
        @JvmStatic
        fun coerceIn(value: Double, min: Double, max: Double): Double {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Float version of the same clamp, with the same NaN pass-through and the same empty-range
         * error text.
         */
        @JvmStatic
        fun coerceIn(value: Float, min: Float, max: Float): Float {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * DeviceWizardScreen uses this for the time picker; for example, a parsed hour of 25
         * becomes 23 and a minute of -5 becomes 0.
         */
        @JvmStatic
        fun coerceIn(value: Int, min: Int, max: Int): Int {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Long version of the same clamp. The error text is identical, only assembled through a
         * StringBuilder and qc.d_2.o.
         */
        @JvmStatic
        fun coerceIn(value: Long, min: Long, max: Long): Long {
            if (min > max) {
                throw IllegalArgumentException(
                    qc.d_2.o(StringBuilder("Cannot coerce value to an empty range: maximum ").append(max).append(" is less than minimum "), min, '.')
                )
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * The range endpoints are compared directly, and an empty range throws. The result is
         * start only when dg.f_2.a(value, start) holds and dg.f_2.a(start, value) does not, end
         * under the mirrored pair of calls, and value otherwise. The return type is therefore
         * Comparable<*> rather than Float.
         */
        @JvmStatic
        fun coerceInRange(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<*> {
            val end = range.b
            val start = range.a
            if (!(start <= end)) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            if (dg.f_2.a(value, start) && !dg.f_2.a(start, value)) {
                return start
            }
            return if (dg.f_2.a(end, value) && !dg.f_2.a(value, end)) end else value
        }

        /**
         * Takes the application context, the defaults and the options from fields b, c and d of
         * the s0_2 builder. It wraps the two h6.h_2 instances built with 0 and 1, and the shared
         * h6.i_2.e, through lf.a_2.d. All five component lists get the same empty value x_2.a.
         */
        @JvmStatic
        fun buildImageLoader(context: Context): ImageLoader {
            val builder = ImageLoader.Builder(context)
            val appContext = builder.b as Context
            val defaults = builder.c as DefaultRequestOptions
            val memoryCache: Lazy<Any?> = lf.a_2.d(h6.h_2(builder, 0))
            val diskCache: Lazy<Any?> = lf.a_2.d(h6.h_2(builder, 1))
            val callFactory: Lazy<Any?> = lf.a_2.d(h6.i_2.e)
            val empty = x_2.a
            val components = h6.b_2(empty, empty, empty, empty, empty)
            val options = builder.d as ImageLoaderOptions
            return h6.m_2(appContext, defaults, memoryCache, diskCache, callFactory, components, options)
        }

        /**
         * A size of 0 marks an absent field and returns null without reading. Otherwise the value
         * is read and the position is forced to start + size, so the next header is read from the
         * right place however many bytes readBundle consumed. The create and read helpers below
         * follow the same rule.
         */
        @JvmStatic
        fun createBundle(parcel: Parcel, header: Int): Bundle? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(start + size)
            return bundle
        }

        /**
         * Only type 1 yields CutCornerTreatment; 0, every other positive value and all negatives yield RoundedCornerTreatment.
         */
        @JvmStatic
        fun createCornerTreatment(type: Int): com.google.android.material.shape.CornerTreatment {
            if (type != 0) {
                if (type != 1) {
                    return RoundedCornerTreatment()
                }
                return CutCornerTreatment()
            }
            return RoundedCornerTreatment()
        }

        @JvmStatic
        fun createIntArray(parcel: Parcel, header: Int): IntArray? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createIntArray()
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * The result of createFromParcel is cast to Parcelable. A creator that produces another
         * type throws ClassCastException after its bytes have been consumed and before the seek to
         * start + size.
         */
        @JvmStatic
        fun createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(start + size)
            return parcelable
        }

        @JvmStatic
        fun createString(parcel: Parcel, header: Int): String? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val value = parcel.readString()
            parcel.setDataPosition(start + size)
            return value
        }

        /**
         * Reads a typed array through the creator. As with the other readers, the seek to start +
         * size afterwards keeps the parcel aligned even when the array used fewer bytes than its
         * header announced.
         */
        @JvmStatic
        fun <T> createTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createTypedArray(creator)
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * Same as createTypedArray, but returns the java.util.ArrayList built by
         * createTypedArrayList.
         */
        @JvmStatic
        fun <T> createTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * Drains queue into subscriber while processor.e stays false. done and error come from
         * processor.f and processor.g before each poll, so an item polled in the same pass as a
         * stored error is dropped with the cleared queue. On an empty poll, missed is subtracted
         * from processor.a through addAndGet. The method returns only when that result is 0; any
         * other result becomes the new missed and the loop polls again.
         */
        @JvmStatic
        fun drainLoop(queue: io.reactivex.internal.fuseable.SimplePlainQueue<Any?>, subscriber: Subscriber<Any?>, disposable: Disposable?, processor: QueueDrain<Any?, Any?>) {
            var missed = 1
            while (true) {
                val done = processor.f
                val item = queue.poll()
                val empty = item == null
                if (!processor.e) {
                    if (done) {
                        val error = processor.g
                        if (error != null) {
                            queue.clear()
                            subscriber.onError(error)
                            break
                        }
                        if (empty) {
                            subscriber.onComplete()
                            break
                        }
                    }
                    if (empty) {
                        missed = processor.a.addAndGet(-missed)
                        if (missed == 0) {
                            return
                        }
                        continue
                    }
                    // With a nonzero requested count the item goes to H0. M0(1) follows only when
                    // H0 returned true and requested is not Long.MAX_VALUE, so an unbounded count
                    // is not decremented here.
                    val requested = processor.b.get()
                    if (requested != 0L) {
                        if (processor.H0(item, subscriber) && requested != Long.MAX_VALUE) {
                            processor.M0(1L)
                        }
                        continue
                    }
                    // With requested at 0 the item cannot be delivered: the queue is cleared,
                    // disposable is disposed and the subscriber gets a MissingBackpressureException error. The method
                    // returns directly instead of leaving through the break.
                    queue.clear()
                    disposable?.dispose()
                    subscriber.onError(MissingBackpressureException("Could not emit value due to lack of requests."))
                    return
                }
                // Reached when processor.e is true; queued items are discarded without any signal
                // to subscriber.
                queue.clear()
                break
            }
            // Runs only after a break, that is after onError, onComplete or the processor.e stop.
            // The early returns above skip it, and a null disposable is left alone.
            if (disposable != null) {
                disposable.dispose()
                return
            }
        }

        /**
         * Once all fields are read, the position must equal the end returned by
         * validateObjectHeader. Stopping short throws just like reading past it, because the test
         * is for inequality.
         */
        @JvmStatic
        fun ensureAtEnd(parcel: Parcel, end: Int) {
            if (parcel.dataPosition() != end) {
                throw m_2(t_2.f(end, "Overread allowed size end="), parcel)
            }
        }

        /**
         * Keeps index when key is null, when a() reports 0, or when index is in range and c(index)
         * already equals key. Otherwise b(key) is asked and its answer is used unless it is -1.
         * For example, index 5 with a() returning 3 triggers the lookup, and a -1 answer still
         * returns 5.
         */
        @JvmStatic
        fun findIndexByKey(index: Int, provider: LazyLayoutItemProvider, key: Any?): Int {
            if (key != null && provider.a() != 0 && (index >= provider.a() || key != provider.c(index))) {
                val found = provider.b(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        /**
         * Builds the d.d_2 callback once, from the latest onBack and the first enabled value. A
         * second cached CallbackAction, keyed on that callback and on enabled, is what x0.d_2.j receives. A
         * change of enabled therefore builds a new CallbackAction while the same callback object is kept.
         */
        @JvmStatic
        fun BackHandler(enabled: Boolean, onBack: yf.a_2, composer: Composer, changed: Int, defaults: Int) {
            var isEnabled = enabled
            composer.a0(-361453782)
            // Bit 1 of defaults means enabled was not supplied. Its change bits become 6, and it
            // is set to true before use.
            val enabledDefault = defaults and 1
            val dirty: Int
            if (enabledDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.h(isEnabled)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The body is skipped only when F() returns true and the bits under 0x5b equal 18,
            // which means enabled and onBack carry the 2 and 16 that h and g add on false. For
            // example, changed 0 with both checks false gives 2 | 16 = 18.
            if (((if ((changed and 0x70) == 0) dirty or (if (composer.g(onBack)) 32 else 16) else dirty) and 0x5b) == 18 && composer.F()) {
                composer.S()
            } else {
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                val currentOnBack = x0.d_2.S(onBack, composer)
                composer.Z(-3687241)
                var callbackCache = composer.O()
                val empty = l_2.b
                if (callbackCache === empty) {
                    callbackCache = d.d_2(currentOnBack, isEnabled)
                    composer.i0(callbackCache)
                }
                composer.r(false)
                val backCallback = callbackCache as d.d_2
                val enabledKey: Boolean = isEnabled
                composer.Z(-3686552)
                val callbackChanged = composer.g(backCallback)
                val keysChanged = composer.g(enabledKey) or callbackChanged
                var effectCache = composer.O()
                if (keysChanged || effectCache === empty) {
                    effectCache = CallbackAction(backCallback, isEnabled)
                    composer.i0(effectCache)
                }
                composer.r(false)
                x0.d_2.j(effectCache as yf.a_2, composer)
                composer.Z(-2068013981)
                // The owner is looked up in three places, in order: the d.g_2.a local, then the
                // result of the fg.j chain started from the current view, then the context chain
                // below.
                var owner = composer.l(d.g_2.a)
                composer.Z(1680121597)
                if (owner == null) {
                    val view = composer.l(AndroidCompositionLocals_androidKt.f)
                    owner = fg.j.P(fg.j.R(fg.j.Q(view, f0_2.g), f0_2.h)) as OnBackPressedDispatcherOwner?
                }
                composer.r(false)
                if (owner == null) {
                    // Walk the context wrappers until an owner of the back dispatcher is found
                    var current: Context? = composer.l(AndroidCompositionLocals_androidKt.b)
                    // Stops at the first context that implements OnBackPressedDispatcherOwner. Reaching a context that
                    // is not a ContextWrapper sets current to null, so the cast gives null and the
                    // check after the loop throws.
                    while (true) {
                        if (current is ContextWrapper) {
                            if (current !is OnBackPressedDispatcherOwner) {
                                current = current.baseContext
                                continue
                            }
                        } else {
                            current = null
                        }
                        owner = current as OnBackPressedDispatcherOwner?
                        break
                    }
                }
                composer.r(false)
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val dispatcher: OnBackPressedDispatcher = owner.a()
                val lifecycleOwner = composer.l(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner())
                x0.d_2.c(lifecycleOwner, dispatcher, k1_2(dispatcher, lifecycleOwner, backCallback, 9), composer)
            }
            val scope: ScopeUpdateScope? = composer.v()
            if (scope == null) {
                return
            }
            // The d.BackHandlerRestart stored here captures enabled after defaulting. When bit 1 of defaults was
            // set, it holds true alongside the original changed and defaults values.
            scope.d = d.BackHandlerRestart(isEnabled, onBack, changed, defaults)
        }

        /**
         * The raw bits of first fill the upper 32 bits and those of second the lower 32. Masking
         * second with 0xffffffff stops sign extension of a negative float from overwriting the
         * upper half. For example, packFloats(1f, 0f) is 0x3F80000000000000.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Maps each known status to a fixed label, a text color and a background built through
         * q1.e0_2.c at an alpha between 0.12 and 0.2. Unknown statuses show the raw status string,
         * and their background is derived from a different base color than their text. There is a
         * skip branch but no other caching.
         */
        @JvmStatic
        fun StatusBadge(status: String, composer: Composer, changed: Int) {
            composer.a0(-1530494337)
            // The body is skipped only when (status bits | changed) under 0xb equals 2 and F()
            // returns true. For example, changed 0 with g returning false gives 2.
            if ((((if (composer.g(status)) 4 else 2) or changed) and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                val badge: Triple<Any?, Any?, Any?> = when (status) {
                    "accepted" -> {
                        val color = d8.OrderStatusColors.done
                        Triple<Any?, Any?, Any?>("Принято", q1.e0_2(color), q1.e0_2(Color.c(color, 0.15F)))
                    }
                    "completed" -> {
                        val color = d8.OrderStatusColors.done
                        Triple<Any?, Any?, Any?>("Завершено", q1.e0_2(color), q1.e0_2(Color.c(color, 0.12F)))
                    }
                    "on_site" -> {
                        val color = d8.OrderStatusColors.onSite
                        Triple<Any?, Any?, Any?>("На объекте", q1.e0_2(color), q1.e0_2(Color.c(color, 0.2F)))
                    }
                    "expired" -> {
                        val color = n1_2.d(4287532691L)
                        Triple<Any?, Any?, Any?>("Истекла", q1.e0_2(color), q1.e0_2(Color.c(n1_2.d(4287532691L), 0.15F)))
                    }
                    "pending" -> {
                        val color = d8.OrderStatusColors.waiting
                        Triple<Any?, Any?, Any?>("Ожидает", q1.e0_2(color), q1.e0_2(Color.c(color, 0.18F)))
                    }
                    "rejected" -> {
                        val color = n1_2.d(4291176488L)
                        Triple<Any?, Any?, Any?>("Отклонено", q1.e0_2(color), q1.e0_2(Color.c(n1_2.d(4291176488L), 0.12F)))
                    }
                    "cancelled" -> {
                        val color = n1_2.d(4287532691L)
                        Triple<Any?, Any?, Any?>("Отмена", q1.e0_2(color), q1.e0_2(Color.c(n1_2.d(4287532691L), 0.15F)))
                    }
                    "awaiting_payment" -> {
                        val color = d8.OrderStatusColors.waiting
                        Triple<Any?, Any?, Any?>("Оплата", q1.e0_2(color), q1.e0_2(Color.c(color, 0.18F)))
                    }
                    "en_route" -> {
                        val color = d8.OrderStatusColors.enRoute
                        Triple<Any?, Any?, Any?>("В пути", q1.e0_2(color), q1.e0_2(Color.c(color, 0.2F)))
                    }
                    "no_show" -> {
                        val color = n1_2.d(4291176488L)
                        Triple<Any?, Any?, Any?>("Не выехал", q1.e0_2(color), q1.e0_2(Color.c(n1_2.d(4291176488L), 0.12F)))
                    }
                    else -> {
                        val color = n1_2.d(4280032286L)
                        Triple<Any?, Any?, Any?>(status, q1.e0_2(color), q1.e0_2(Color.c(n1_2.d(4287532691L), 0.12F)))
                    }
                }
                // The when-branches build s_2 as (label, text color, background), so fields a, b
                // and c are read back in that order, and each color is unwrapped through field a
                // of q1.e0_2.
                val label = badge.a as String
                val textColor = (badge.b as Color).a
                val background = (badge.c as Color).a
                val fontSize = fe.c_2.X(11)
                val weight = w2.r_2.e
                q9_2.b(
                    label,
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(Modifier.Companion, background, i0.e_2.a(50)), 8f, 4f
                    ),
                    textColor, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131024
                )
            }
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = c8.TextComposableLambda(status, changed, 6)
            }
        }

        /**
         * Has no skip branch, so the body runs on every call. The device shown is the entry of
         * allDevices whose id equals filter.f, or device when none matches. params always come
         * from the passed device, with a c_2 built from y_2.a used when they are null. The list
         * built from filter.d and filter.n through o_2.o0 and p_2.i1 goes to ForecastDialogCompiled.ForecastDialog along with the
         * string "filter".
         */
        @JvmStatic
        fun FilterDeviceDetails(device: DeviceDto, filter: FilterRemaining, allDevices: List<*>, composer: Composer, changed: Int) {
            composer.a0(135157132)
            val matched = allDevices.firstOrNull { (it as DeviceDto).id == filter.f } as DeviceDto?
            val shown = matched ?: device
            val params = device.params
            ForecastDialogCompiled.ForecastDialog(
                shown, params ?: JsonObject(y_2.a), null,
                mf.p_2.i1(o_2.o0(arrayOf<Double?>(filter.d, filter.n))), "filter", false, filter.l, composer, 221256, 4
            )
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = c8.FilterDeviceDetailsRestart(device, filter, allDevices, changed, 3)
            }
        }

        /**
         * Shows a card whose level and color are derived from filter.d and filter.p. The FilterCardContent
         * content gets the filter, the clamped level, the chosen color and both click handlers.
         */
        @JvmStatic
        fun FilterLifeCard(filter: FilterRemaining, modifier: Modifier, onClick: yf.a_2, onSecondaryClick: yf.a_2, composer: Composer, changed: Int) {
            val ratio = filter.d
            composer.a0(1238836447)
            val shownModifier: Modifier
            // modifier's group is fixed at 0x30 and onSecondaryClick is never checked, so the
            // masked value can reach 1170 only if changed itself carries the 0x400 bit. With
            // changed 0 and both checks false, the value is 2 | 0x10 | 0x80 = 146, and the body
            // runs.
            if (((changed or (if (composer.g(filter)) 4 else 2) or 0x30 or (if (composer.i(onClick)) 256 else 128)) and 0x16db) == 1170 && composer.F()) {
                composer.S()
                shownModifier = modifier
            } else {
                val base: Modifier.Companion = Modifier.Companion
                // A null ratio is drawn as level 0.0, and other ratios are clamped; for example,
                // 1.3 becomes 1.0 and -0.2 becomes 0.0.
                val level = if (ratio != null) coerceIn(ratio, 0.0, 1.0) else 0.0
                composer.Z(-1697412050)
                // Grey without data, red when expired, amber when low, green otherwise
                val color = if (ratio == null) {
                    composer.l(v0_2.a).A
                } else if (filter.p) {
                    n1_2.d(4293212469L)
                } else if (level <= 0.4) {
                    n1_2.d(4294675456L)
                } else {
                    n1_2.d(4282622023L)
                }
                composer.r(false)
                a.a_2.f(
                    androidx.compose.foundation.layout.d_2.e(base, 1.0F), null, 0L,
                    f1.b_2.b(126821083, FilterCardContent(filter, level, color, onSecondaryClick, onClick), composer), composer, 3072, 6
                )
                // In the drawn branch the recorded modifier becomes base, so the FilterLifeCardRestart stored below
                // carries q_2.Companion rather than the caller's modifier.
                shownModifier = base
            }
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = FilterLifeCardRestart(changed, 3, filter, shownModifier, onClick, onSecondaryClick)
            }
        }

        /**
         * Draws content inside a full-size box under a brush of the three k8.WizardGradientColors colors at alpha
         * 0.1, running from (0, 0) to (2000, 2000), layered with a k8.WizardGradientColors.screenFill fill. Inside the body
         * the caller's modifier is replaced by q_2.Companion, so only the fill and brush modifiers
         * are applied.
         */
        @JvmStatic
        fun GradientBackground(modifier: Modifier, content: f1.a_2, composer: Composer, changed: Int) {
            var shownModifier = modifier
            composer.a0(1970750583)
            // Modifier's bits are forced to 6, which leaves 2 under 0x5b, and content is never
            // checked. The skip can therefore pass only when changed itself carries 0x10 and F()
            // returns true.
            if (((changed or 6) and 0x5b) == 18 && composer.F()) {
                composer.S()
            } else {
                shownModifier = Modifier.Companion
                val brushes: Brush.Companion = Brush.Companion
                val colors = arrayOfNulls<Color>(3)
                colors[0] = q1.e0_2(Color.c(k8.WizardGradientColors.blue, 0.1F))
                colors[1] = q1.e0_2(Color.c(k8.WizardGradientColors.accent, 0.1F))
                colors[2] = q1.e0_2(Color.c(k8.WizardGradientColors.violet, 0.1F))
                val brush = Brush.Companion.b(brushes, mf.q_2.C0(colors), e0_2.d(0.0F, 0.0F), e0_2.d(2000.0F, 2000.0F), 8)
                val fill: Modifier = androidx.compose.foundation.layout.d_2.c
                shownModifier.g(fill)
                val styled = androidx.compose.foundation.a_2.b(fill, k8.WizardGradientColors.screenFill, n1_2.a)
                    .g(androidx.compose.foundation.a_2.a(shownModifier, brush, null, 6))
                val measurePolicy: MeasurePolicy = b0.q_2.e(j1.b_2.b, false)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = j1.a_2.c(styled, composer)
                val factory = i2.j.b
                // These node steps repeat in the functions below. After c0(), m(factory) runs when
                // O is true and l0() runs otherwise. The measure policy, locals and materialized
                // modifier are then written through W with the i2.j.f, i2.j.e and i2.j.d setters.
                // The i2.j.g hash setter runs only when O is true or the value from O() differs
                // from keyHash.
                composer.c0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(locals, composer, i2.j.e)
                val setHash = i2.j.g
                if (composer.O || composer.O() != keyHash) {
                    qc.d_2.v(keyHash, composer, keyHash, setHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                a2.a_2.w(6, content, composer, true)
            }
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = a8.GradientBackgroundRestart(shownModifier, content, changed, 0)
            }
        }

        /**
         * Returns true only when params holds a non-null "systemProfile" primitive whose content
         * after c1 equals "oxidizer" exactly, including case. Missing params, a missing key and
         * JSON null all give false.
         */
        @JvmStatic
        fun isOxidizer(device: DeviceDto): Boolean {
            val params = device.params
            var profile: String? = null
            if (params != null) {
                val element = params.get("systemProfile")
                if (element != null) {
                    val primitive = ug.i_2.e(element)
                    val content: String? = if (primitive is JsonNull) null else primitive.a()
                    if (content != null) {
                        profile = gg.i_2.c1(content).toString()
                    }
                }
            }
            return profile == "oxidizer"
        }

        /**
         * Draws the same brush box as GradientBackground but keeps the caller's modifier, unless
         * bit 1 of defaults is set; then q_2.Companion is used and the modifier's bits are marked
         * 6. content's group is filled from i(content), so the skip value 18 needs both checks to
         * have returned false.
         */
        @JvmStatic
        fun GradientBox(modifier: Modifier, content: f1.a_2, composer: Composer, changed: Int, defaults: Int) {
            var shownModifier = modifier
            composer.a0(-11774465)
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.g(shownModifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.i(content)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && composer.F()) {
                composer.S()
            } else {
                if (modifierDefault != 0) {
                    shownModifier = Modifier.Companion
                }
                val brushes: Brush.Companion = Brush.Companion
                val colors = arrayOfNulls<Color>(3)
                colors[0] = q1.e0_2(Color.c(k8.WizardGradientColors.blue, 0.1F))
                colors[1] = q1.e0_2(Color.c(k8.WizardGradientColors.accent, 0.1F))
                colors[2] = q1.e0_2(Color.c(k8.WizardGradientColors.violet, 0.1F))
                val brush = Brush.Companion.b(brushes, mf.q_2.C0(colors), e0_2.d(0.0F, 0.0F), e0_2.d(2000.0F, 2000.0F), 8)
                val styled = androidx.compose.foundation.a_2.a(shownModifier.g(androidx.compose.foundation.layout.d_2.c), brush, null, 6)
                val measurePolicy: MeasurePolicy = b0.q_2.e(j1.b_2.b, false)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = j1.a_2.c(styled, composer)
                val factory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(locals, composer, i2.j.e)
                val setHash = i2.j.g
                if (composer.O || composer.O() != keyHash) {
                    qc.d_2.v(keyHash, composer, keyHash, setHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                // (dirty shr 3) and 0xe moves content's change bits from the 0x70 group down to
                // the lowest group; for example, 32 becomes 4.
                a2.a_2.w((dirty shr 3) and 0xe, content, composer, true)
            }
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = a8.GradientBoxRestart(shownModifier, content, changed, defaults, 0)
            }
        }

        /**
         * Each argument owns a group of bits in changed or changed1. An empty group is filled by
         * asking g, h, i, d or e, which add the higher value of the pair on true; for example,
         * state adds 32 or 16. The constant slots h(false), e(0) and i(null), the horizontal
         * orientation and the vertical alignment j1.b_2.o are compared the same way, but callers
         * cannot set them.
         */
        @JvmStatic
        fun Pager(
            pageSpacing: Float,
            changed: Int,
            changed1: Int,
            contentPadding: PaddingValues,
            nestedScrollConnection: NestedScrollConnection,
            pageSize: PageSize,
            state: PagerState,
            pageContent: f1.a_2,
            alignment: Alignment.Horizontal,
            modifier: Modifier,
            composer: Composer,
            flingBehavior: SnapFlingBehavior,
            snapPosition: SnapPosition,
            userScrollEnabled: Boolean
        ) {
            composer.a0(538371694)
            var dirty = if ((changed and 6) == 0) changed or (if (composer.g(modifier)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(false)) 2048 else 1024)
            }
            val orientation = n0_2.Horizontal
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(orientation)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.g(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.e(0)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.d(pageSpacing)) 67108864 else 33554432)
            }
            val dirty0 = if ((changed and 0x30000000) == 0) dirty or (if (composer.g(pageSize)) 536870912 else 268435456) else dirty
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.i(nestedScrollConnection)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.i(null)) 32 else 16)
            }
            val verticalAlignment = j1.b_2.o
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composer.g(verticalAlignment)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.g(alignment)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composer.g(snapPosition)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composer.i(pageContent)) 131072 else 65536)
            }
            // The masks 0x12492493 and 0x12493 pick the low bits of every group. The body is
            // skipped only when they read 0x12492492 (306783378) and 0x12492 (74898), meaning
            // every group holds the value its check adds on false, and F() returns true.
            if ((0x12492493 and dirty0) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.F()) {
                composer.S()
            } else {
                val stateBits = dirty0 and 0x70
                // stateChanged is true exactly when state's group holds 32, the value the g check
                // adds on true. The two f0.g_2 lambdas built with 1 and 0 are rebuilt only in that
                // case or when their slot is empty.
                val stateChanged = stateBits == 32
                var pageCountCache = composer.O()
                val empty = l_2.b
                if (stateChanged || pageCountCache === empty) {
                    pageCountCache = f0.g_2(state, 1)
                    composer.i0(pageCountCache)
                }
                val pageCount = pageCountCache as yf.a_2
                val stateDirty = dirty0 shr 3
                val stateArg = stateDirty and 0xe
                val dirty1Shifted = dirty1 shr 12
                // Repacks state's bits into 0xe, pageContent's bits from 0x30000 in dirty1 into
                // 0x70, and the null-key group from 0x30 into 0x180. For example, pageContent's
                // 0x20000 becomes 0x20.
                val providerDirty = stateArg or (dirty1Shifted and 0x70) or ((dirty1 shl 3) and 0x380)
                val latestContent = x0.d_2.S(pageContent, composer)
                val latestKey = x0.d_2.S(null, composer)
                // Each group test has the form ((bits xor 6) > 4 && g(x)) || bits == 4. A group
                // value of 4 counts as changed without a call, 2 or 6 counts as unchanged, and 0
                // or any value with bit 8 asks g. The latest content, latest key and page-count
                // values are always compared.
                val providerChanged = (((providerDirty and 0xe xor 6) > 4 && composer.g(state)) || (providerDirty and 6) == 4) or
                    composer.g(latestContent) or composer.g(latestKey) or composer.g(pageCount)
                var providerCache = composer.O()
                if (providerChanged || providerCache === empty) {
                    val policy = r0.d
                    val intervalContent = x0.d_2.F(policy, b2_2(latestContent, latestKey, pageCount))
                    val providerState = x0.d_2.F(policy, y2_2(17, intervalContent, state))
                    // Stores a bound reference to providerState's value property, so each later
                    // read goes through the holder instead of a copy taken now.
                    providerCache = providerState::value
                    composer.i0(providerCache)
                }
                val itemProvider = providerCache as KProperty0<*>
                val scopeCache = composer.O()
                val coroutineScope = ((if (scopeCache === empty) v.g_2.d(x0.d_2.B(composer), composer) else scopeCache) as RememberObserver).a
                var currentPageCountCache = composer.O()
                if (stateChanged || currentPageCountCache === empty) {
                    currentPageCountCache = f0.g_2(state, 0)
                    composer.i0(currentPageCountCache)
                }
                val currentPageCount = currentPageCountCache as yf.a_2
                val shifted = dirty0 shr 6
                val shiftedLow = dirty1 shl 18
                // measureDirty regroups dirty0 and dirty1 so that each measurement input sits in
                // the group tested below. For example, pageSpacing moves from 0x6000000 down 6
                // bits to 0x180000, and alignment comes from dirty1's 0xc00 shifted left 18 to
                // 0x30000000.
                val measureDirty = (0xfff0 and dirty0) or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shifted and 0x1c00000) or (shiftedLow and 0xe000000) or (shiftedLow and 0x70000000)
                val spacingBits = dirty0 and 0x1c00
                val stateKeyChanged = ((measureDirty and 0x70 xor 0x30) > 32 && composer.g(state)) || (measureDirty and 0x30) == 32
                val measureChanged = (((measureDirty and 0x380 xor 0x180) > 256 && composer.g(contentPadding)) || (measureDirty and 0x180) == 256) or
                    stateKeyChanged or
                    (((measureDirty and 0x1c00 xor 0xc00) > 2048 && composer.h(false)) || (measureDirty and 0xc00) == 2048) or
                    (((0xe000 and measureDirty xor 0x6000) > 16384 && composer.g(orientation)) || (measureDirty and 0x6000) == 16384) or
                    (((measureDirty and 0xe000000 xor 0x6000000) > 67108864 && composer.g(verticalAlignment)) || (measureDirty and 0x6000000) == 67108864) or
                    (((measureDirty and 0x70000000 xor 0x30000000) > 536870912 && composer.g(alignment)) || (measureDirty and 0x30000000) == 536870912) or
                    (((measureDirty and 0x380000 xor 0x180000) > 1048576 && composer.d(pageSpacing)) || (measureDirty and 0x180000) == 1048576) or
                    (((measureDirty and 0x1c00000 xor 0xc00000) > 8388608 && composer.g(pageSize)) || (measureDirty and 0xc00000) == 8388608) or
                    (((dirty1Shifted and 0xe xor 6) > 4 && composer.g(snapPosition)) || (dirty1Shifted and 6) == 4) or
                    composer.g(currentPageCount) or
                    (((measureDirty and 0x70000 xor 0x30000) > 131072 && composer.e(0)) || (measureDirty and 0x30000) == 131072) or
                    composer.g(coroutineScope)
                // The f0.t_2 measure policy is reused only when no input compares as changed and
                // the slot is filled. currentPageCount and coroutineScope are always compared with
                // g.
                val measureCache = composer.O()
                val measurePolicy: Any?
                if (!measureChanged && measureCache !== empty) {
                    measurePolicy = measureCache
                } else {
                    measurePolicy = f0.t_2(state, contentPadding, pageSpacing, pageSize, itemProvider, currentPageCount, alignment, snapPosition, coroutineScope)
                    composer.i0(measurePolicy)
                }
                val measure = measurePolicy as yf.e_2
                val semanticsStateChanged = ((stateArg xor 6) > 4 && composer.g(state)) || (stateDirty and 6) == 4
                val semanticsChanged = composer.h(false) or semanticsStateChanged
                var semanticsCache = composer.O()
                if (semanticsChanged || semanticsCache === empty) {
                    semanticsCache = c0.d_2(state, false, 1)
                    composer.i0(semanticsCache)
                }
                val semantics = semanticsCache as LazyLayoutSemanticState
                // The i0_2 wrapper is rebuilt when flingBehavior's group reads 0x20000 or state's
                // group reads 32; any other values reuse the cache without asking g.
                val flingChanged = (if ((dirty0 and 0x70000) == 131072) 1 else 0) or (if (stateBits == 32) 1 else 0)
                var flingCache = composer.O()
                if (flingChanged != 0 || flingCache === empty) {
                    flingCache = i0_2(flingBehavior, state)
                    composer.i0(flingCache)
                }
                val pagerFling = flingCache as FlingBehavior
                val bringIntoView = composer.l(y.g_2.a)
                val stateIs32 = stateBits == 32
                val bringChanged = composer.g(bringIntoView) or stateIs32
                var specCache = composer.O()
                if (bringChanged || specCache === empty) {
                    specCache = f0.l_2(state, bringIntoView)
                    composer.i0(specCache)
                }
                val bringIntoViewSpec = specCache as BringIntoViewSpec
                val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.g(state.x).g(state.v), itemProvider, semantics, orientation, userScrollEnabled
                )
                // When userScrollEnabled is false, only q_2.Companion is appended, which leaves
                // out the p2.p_2.b modifier built from state and the coroutine scope.
                val scrollModifier = if (userScrollEnabled) {
                    layoutModifier.g(p2.p_2.b(Modifier.Companion, false, d5.m_2(false, state, coroutineScope, 1)))
                } else {
                    layoutModifier.g(Modifier.Companion)
                }
                // beyondDirty joins state's bits with the e(0) group, moved from 0xc00000 down to
                // 0x30. f0.k(state) is rebuilt when either group reads as changed.
                val beyondDirty = stateArg or ((dirty0 shr 18) and 0x70)
                val beyondChanged = (if (((beyondDirty and 0xe xor 6) > 4 && composer.g(state)) || (beyondDirty and 6) == 4) 1 else 0) or
                    (if (((beyondDirty and 0x70 xor 0x30) > 32 && composer.e(0)) || (beyondDirty and 0x30) == 32) 1 else 0)
                var beyondCache = composer.O()
                if (beyondChanged != 0 || beyondCache === empty) {
                    beyondCache = f0.k(state)
                    composer.i0(beyondCache)
                }
                a.a_2.h(
                    itemProvider,
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        n2.d_2.K(
                            ag.a_2.I(
                                scrollModifier, beyondCache as PagerBeyondBoundsState, state.u, composer.l(w1_2.l), orientation,
                                userScrollEnabled, composer, 0x200 or spacingBits or ((dirty0 shl 3) and 0x70000) or (dirty0 and 0x380000)
                            ),
                            state, orientation, userScrollEnabled, pagerFling, state.q, bringIntoViewSpec, composer, 0
                        ).g(h0_2.a(Modifier.Companion, state, a0.g_2(state, null, 10))),
                        nestedScrollConnection, null
                    ),
                    state.t, measure, composer, 0
                )
            }
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = f0.PagerRestart(
                    pageSpacing, changed, changed1, contentPadding, nestedScrollConnection, pageSize, state, pageContent,
                    alignment, modifier, flingBehavior, snapPosition, userScrollEnabled
                )
            }
        }

        /**
         * Shows a sheet built with e5_2.a. Its g8.AppInfoSheetContent content gets the app name, an optional build
         * label, the version text, the context, a combined info string and the copied holder. The
         * body is skipped only when (changed and 0xb) equals 2 and F() returns true.
         */
        @JvmStatic
        fun AppInfoDialog(onDismiss: yf.a_2, composer: Composer, changed: Int) {
            composer.a0(1385919016)
            if ((changed and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                val context = composer.l(AndroidCompositionLocals_androidKt.b)
                val sheetState: SheetState = e5_2.f(6, 2, composer)
                composer.Z(-291825789)
                var copiedCache = composer.O()
                val empty = l_2.b
                if (copiedCache === empty) {
                    copiedCache = x0.d_2.O(false, r0.f)
                    composer.i0(copiedCache)
                }
                val copied = copiedCache as MutableState<Any?>
                var appNameCache = a2.a_2.i(composer, false, -291825731)
                if (appNameCache === empty) {
                    appNameCache = context.getString(R.string.app_name)
                    composer.i0(appNameCache)
                }
                val appName = (appNameCache as String?)!!
                composer.r(false)
                composer.Z(-291825644)
                var versionCache = composer.O()
                if (versionCache === empty) {
                    // The version text is a literal in code, not read from the package. The info
                    // string repeats it together with the package name, and both are cached once.
                    versionCache = "1.0.19 (20)"
                    composer.i0("1.0.19 (20)")
                }
                val version = versionCache as String
                var versionInfoCache = a2.a_2.i(composer, false, -291825545)
                if (versionInfoCache === empty) {
                    versionInfoCache = "Brookline 1.0.19 (20), " + context.packageName
                    composer.i0(versionInfoCache)
                }
                val versionInfo = versionInfoCache as String
                composer.r(false)
                val packageName = context.packageName
                composer.Z(-291825318)
                val nameChanged = composer.g(appName)
                val keysChanged = composer.g(packageName) or nameChanged
                var buildLabelCache = composer.O()
                // Recomputed only when appName or the package name compares as changed. t0 is
                // applied to the lowercased name with "dev", then "stage" and "staging". Only when
                // all of those fail is it applied to the lowercased package with ".dev", then
                // "staging" and ".stage". No match gives null. Lowercasing with Locale.ROOT keeps
                // the outcome independent of the device language.
                if (keysChanged || buildLabelCache === empty) {
                    val currentPackage = context.packageName
                    val locale = Locale.ROOT
                    val lowerName = appName.lowercase(locale)
                    // Development and staging builds are recognised by the app name first, then by the package
                    buildLabelCache = if (!gg.i_2.t0(lowerName, "dev", false)) {
                        if (!gg.i_2.t0(lowerName, "stage", false) && !gg.i_2.t0(lowerName, "staging", false)) {
                            val lowerPackage = currentPackage.lowercase(locale)
                            if (gg.i_2.t0(lowerPackage, ".dev", false)) {
                                "Сборка для разработки"
                            } else if (!gg.i_2.t0(lowerPackage, "staging", false) && !gg.i_2.t0(lowerPackage, ".stage", false)) {
                                null
                            } else {
                                "Тестовая сборка"
                            }
                        } else {
                            "Тестовая сборка"
                        }
                    } else {
                        "Сборка для разработки"
                    }
                    composer.i0(buildLabelCache)
                }
                val buildLabel = buildLabelCache as String?
                composer.r(false)
                e5_2.a(
                    onDismiss, null, sheetState, 0.0F, null, AppInfoSheetColors.container, 0L, 0.0F, 0L, null, null, null,
                    f1.b_2.b(1387378475, g8.AppInfoSheetContent(onDismiss, appName, buildLabel, version, context, versionInfo, copied), composer),
                    composer, 6, 4058
                )
                // While copied holds true, a second n4_2.a dialog is added. Its first argument is
                // the cached CopiedNoticeDismiss(5, copied), and its text part c8.TextComposableLambda receives versionInfo.
                if (copied.value as Boolean) {
                    composer.Z(-291818667)
                    var dismissCache = composer.O()
                    if (dismissCache === empty) {
                        dismissCache = CopiedNoticeDismiss(5, copied)
                        composer.i0(dismissCache)
                    }
                    val dismissCopied = dismissCache as yf.a_2
                    composer.r(false)
                    n4_2.a(
                        dismissCopied, f1.b_2.b(-498073291, WizardDialogPart(14, copied), composer), null, null, g8.AppInfoSheetTexts.copiedNoticeTitle,
                        f1.b_2.b(-117081158, c8.TextComposableLambda(versionInfo, 12), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer,
                        1769526, 16284
                    )
                }
            }
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = appInfoDialogRestart(onDismiss, changed, 14)
            }
        }

        /**
         * Returns color unchanged when alpha is NaN or at least 1. Otherwise q1.e0_2.c receives
         * q1.e0_2.e(color) multiplied by alpha; for example, 0.8 from e with alpha 0.5 gives 0.4.
         * An alpha below 0 is passed on as a negative product.
         */
        @JvmStatic
        fun modulateAlpha(color: Long, alpha: Float): Long {
            return if (!alpha.isNaN() && !(alpha >= 1.0F)) Color.c(color, Color.e(color) * alpha) else color
        }

        /**
         * Each holder is created once, when its slot is empty. biometricEnabled comes from the
         * "biometricEnabled" boolean in storage.a (default false), and hasPin from whether
         * storage.c() is non-null. PIN and confirmation start as empty text, while the pending
         * action and message start as null. Later calls reuse the holders, so storage is not
         * re-read. There is no skip branch.
         */
        @JvmStatic
        fun SecuritySettingsDialog(storage: m7.f_2, onDismiss: yf.a_2, onSettingsChanged: yf.a_2, composer: Composer, changed: Int) {
            val policy = r0.f
            composer.a0(428881066)
            val context = composer.l(AndroidCompositionLocals_androidKt.b)
            // activity is null whenever the context is not itself a MainActivity, for example a
            // wrapper around one; SecuritySettingsContent receives it as is.
            val activity = context as? MainActivity
            composer.Z(2056436925)
            var biometricCache = composer.O()
            val empty = l_2.b
            if (biometricCache === empty) {
                biometricCache = x0.d_2.O(storage.a.getBoolean("biometricEnabled", false), policy)
                composer.i0(biometricCache)
            }
            val biometricEnabled = biometricCache as MutableState<Any?>
            var pinCache = a2.a_2.i(composer, false, 2056437002)
            if (pinCache === empty) {
                pinCache = x0.d_2.O("", policy)
                composer.i0(pinCache)
            }
            val pinInput = pinCache as MutableState<Any?>
            var confirmCache = a2.a_2.i(composer, false, 2056437056)
            if (confirmCache === empty) {
                confirmCache = x0.d_2.O("", policy)
                composer.i0(confirmCache)
            }
            val pinConfirmation = confirmCache as MutableState<Any?>
            var pendingCache = a2.a_2.i(composer, false, 2056437110)
            if (pendingCache === empty) {
                pendingCache = x0.d_2.O(null, policy)
                composer.i0(pendingCache)
            }
            val pendingAction = pendingCache as MutableState<Any?>
            var messageCache = a2.a_2.i(composer, false, 2056437173)
            if (messageCache === empty) {
                messageCache = x0.d_2.O(null, policy)
                composer.i0(messageCache)
            }
            val message = messageCache as MutableState<Any?>
            var showMessageCache = a2.a_2.i(composer, false, 2056437240)
            if (showMessageCache === empty) {
                showMessageCache = x0.d_2.O(false, policy)
                composer.i0(showMessageCache)
            }
            val showMessage = showMessageCache as MutableState<Any?>
            var hasPinCache = a2.a_2.i(composer, false, 2056437293)
            if (hasPinCache === empty) {
                hasPinCache = x0.d_2.O(storage.c() != null, policy)
                composer.i0(hasPinCache)
            }
            val hasPin = hasPinCache as MutableState<Any?>
            composer.r(false)
            ContentHolderCompiled.ContentHolder(
                null,
                f1.b_2.b(
                    899323569,
                    SecuritySettingsContent(onDismiss, biometricEnabled, activity, storage, onSettingsChanged, hasPin, message, showMessage, pinInput, pinConfirmation, pendingAction),
                    composer
                ),
                composer, 48, 1
            )
            // The message dialog appears only when showMessage is true and message is non-null.
            // Its close action, SecurityMessageDismiss(25, showMessage), is cached once.
            if (showMessage.value as Boolean && message.value as String? != null) {
                composer.Z(2056444449)
                var closeCache = composer.O()
                if (closeCache === empty) {
                    closeCache = SecurityMessageDismiss(25, showMessage)
                    composer.i0(closeCache)
                }
                val closeMessage = closeCache as yf.a_2
                composer.r(false)
                n4_2.a(
                    closeMessage, f1.b_2.b(140689527, WizardDialogPart(24, showMessage), composer), null, null, g8.SecuritySettingsTexts.messageTitle,
                    f1.b_2.b(-338339396, WizardDialogPart(25, message), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1769526, 16284
                )
            }
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = b0.SharedComposableLambda(storage, onDismiss, onSettingsChanged, changed, 19)
            }
        }

        /**
         * The comparison is exact, so only the upper-case "GET" and "HEAD" return false; "get" and
         * every other method return true.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /**
         * Builds the whole wizard state and hands it to one WizardScaffoldContent content lambda inside a v6_2
         * scaffold with a transparent color, with no skip branch. Three view models are fetched
         * under distinct keys: deviceId for RegenSettingsViewModel, "regen_" plus deviceId for RegenStagesViewModel, and "wifi_"
         * plus deviceId for WifiSetupViewModel. Input holders are created only when their slot is empty, so
         * later calls reuse them. Only config, models, brands, cartridges and volumes are
         * recomputed when the config changes.
         */
        @JvmStatic
        fun DeviceWizardScreen(
            deviceId: String,
            device: DeviceDto,
            advanced: Boolean,
            callbacks: () -> Any?,
            navigator: app.http.UiAction,
            composer: Composer,
            changed: Int
        ) {
            val policy = r0.f
            composer.a0(-1546062747)
            val context = composer.l(AndroidCompositionLocals_androidKt.b)
            composer.Z(583796893)
            val contextChanged = composer.g(context)
            var repositoryCache = composer.O()
            val empty = l_2.b
            // The repository is rebuilt only when the context compares as changed. It is always
            // created from the application context, not from the composition's context.
            if (contextChanged || repositoryCache === empty) {
                val repositories: app.di.ContainerHolder = app.di.AppContainer.Companion
                val applicationContext = context.applicationContext
                repositoryCache = repositories.getInstance(applicationContext)
                composer.i0(repositoryCache)
            }
            val repository = repositoryCache as app.di.AppContainer
            composer.r(false)
            val applicationContext = context.applicationContext
            val setupFactory = CacheViewModelFactory(applicationContext, deviceId, 0)
            composer.Z(1729797275)
            // Each of the three lookups throws when z4.b_2.a finds no owner. An owner that is an
            // HasDefaultViewModelProviderFactory supplies its own extras through c(); any other owner uses
            // y4.a_2.c.
            val setupOwner: ViewModelStoreOwner = z4.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val setupExtras = if (setupOwner is HasDefaultViewModelProviderFactory) setupOwner.c() else y4.a_2.c
            val setupViewModel = w6.a_2.m(RegenSettingsViewModel::class, setupOwner, deviceId, setupFactory, setupExtras, composer)
            composer.r(false)
            // The "regen_" prefix keeps this RegenStagesViewModel apart from the setup view model, which is keyed
            // by deviceId alone under the same owner.
            val regenKey = "regen_$deviceId"
            val regenFactory = c8.RegenStagesViewModelFactory(context.applicationContext, 5)
            composer.Z(1729797275)
            val regenOwner: ViewModelStoreOwner = z4.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val regenExtras = if (regenOwner is HasDefaultViewModelProviderFactory) regenOwner.c() else y4.a_2.c
            val regenViewModel = w6.a_2.m(RegenStagesViewModel::class, regenOwner, regenKey, regenFactory, regenExtras, composer)
            composer.r(false)
            val wifiKey = "wifi_$deviceId"
            val wifiFactory: DeviceViewModelFactory = DeviceViewModelFactory(context, device.id, device.code, device.type)
            composer.Z(1729797275)
            val wifiOwner: ViewModelStoreOwner = z4.b_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val wifiExtras = if (wifiOwner is HasDefaultViewModelProviderFactory) wifiOwner.c() else y4.a_2.c
            val wifiViewModel = w6.a_2.m(WifiSetupViewModel::class, wifiOwner, wifiKey, wifiFactory, wifiExtras, composer)
            composer.r(false)
            val wifiState = x0.d_2.y(wifiViewModel.h, composer)
            val regenState: RegenScheduleUiState = regenViewModel.i()
            composer.Z(583797537)
            var configCache = composer.O()
            // config starts from the built-in r9.a_2.defaultWizardConfig() value. b8.FetchBlock, given the repository and
            // this holder, is passed to x0.d_2.h with lf.g0_2.a as its first argument.
            if (configCache === empty) {
                configCache = x0.d_2.O(r9.a_2.defaultWizardConfig(), policy)
                composer.i0(configCache)
            }
            val config = configCache as MutableState<Any?>
            composer.r(false)
            val loadConfig = b8.FetchBlock(repository, config, null, 7)
            x0.d_2.h(Unit.a, composer, loadConfig)
            // Empty lists from the server fall back to the built-in defaults
            val currentConfig = config.value as DeviceWizardConfigDto
            composer.Z(583797781)
            val modelsChanged = composer.g(currentConfig)
            var modelsCache = composer.O()
            // For example, a server config with two models and no brands keeps its models but uses
            // the built-in brands.
            if (modelsChanged || modelsCache === empty) {
                val configured = (config.value as DeviceWizardConfigDto).models as Collection<*>
                modelsCache = (if (configured.isEmpty()) r9.a_2.defaultWizardConfig().models else configured) as List<*>
                composer.i0(modelsCache)
            }
            val models = modelsCache as List<*>
            composer.r(false)
            val configForBrands = config.value as DeviceWizardConfigDto
            composer.Z(583797909)
            val brandsChanged = composer.g(configForBrands)
            var brandsCache = composer.O()
            if (brandsChanged || brandsCache === empty) {
                val configured = (config.value as DeviceWizardConfigDto).brands as Collection<*>
                brandsCache = (if (configured.isEmpty()) r9.a_2.defaultWizardConfig().brands else configured) as List<*>
                composer.i0(brandsCache)
            }
            val brands = brandsCache as List<*>
            composer.r(false)
            val configForCartridges = config.value as DeviceWizardConfigDto
            composer.Z(583798036)
            val cartridgesChanged = composer.g(configForCartridges)
            var cartridgesCache = composer.O()
            if (cartridgesChanged || cartridgesCache === empty) {
                val configured = (config.value as DeviceWizardConfigDto).cartridges as Collection<*>
                cartridgesCache = (if (configured.isEmpty()) r9.a_2.defaultWizardConfig().cartridges else configured) as List<*>
                composer.i0(cartridgesCache)
            }
            val cartridges = cartridgesCache as List<*>
            composer.r(false)
            val configForVolumes = config.value as DeviceWizardConfigDto
            composer.Z(583798166)
            val volumesChanged = composer.g(configForVolumes)
            var volumesCache = composer.O()
            if (volumesChanged || volumesCache === empty) {
                val configured = (config.value as DeviceWizardConfigDto).volumes as Collection<*>
                volumesCache = (if (configured.isEmpty()) r9.a_2.defaultWizardConfig().volumes else configured) as List<*>
                composer.i0(volumesCache)
            }
            val volumes = volumesCache as List<*>
            var stepCache = a2.a_2.i(composer, false, 583798296)
            if (stepCache === empty) {
                stepCache = x0.d_2.N(1)
                composer.i0(stepCache)
            }
            val step = stepCache as MutableIntState
            var selectedModelCache = a2.a_2.i(composer, false, 583798355)
            if (selectedModelCache === empty) {
                selectedModelCache = x0.d_2.O(null, policy)
                composer.i0(selectedModelCache)
            }
            val selectedModel = selectedModelCache as MutableState<Any?>
            var selectedBrandCache = a2.a_2.i(composer, false, 583798436)
            if (selectedBrandCache === empty) {
                selectedBrandCache = x0.d_2.O(null, policy)
                composer.i0(selectedBrandCache)
            }
            val selectedBrand = selectedBrandCache as MutableState<Any?>
            var selectedCartridgeCache = a2.a_2.i(composer, false, 583798505)
            if (selectedCartridgeCache === empty) {
                selectedCartridgeCache = x0.d_2.O(null, policy)
                composer.i0(selectedCartridgeCache)
            }
            val selectedCartridge = selectedCartridgeCache as MutableState<Any?>
            var selectedVolumeCache = a2.a_2.i(composer, false, 583798577)
            if (selectedVolumeCache === empty) {
                selectedVolumeCache = x0.d_2.O(null, policy)
                composer.i0(selectedVolumeCache)
            }
            val selectedVolume = selectedVolumeCache as MutableState<Any?>
            var noteCache = a2.a_2.i(composer, false, 583798643)
            val emptyName = ""
            if (noteCache === empty) {
                noteCache = x0.d_2.O("", policy)
                composer.i0(noteCache)
            }
            val noteInput = noteCache as MutableState<Any?>
            var volumeValueCache = a2.a_2.i(composer, false, 583798701)
            if (volumeValueCache === empty) {
                // Starting values: volume 70, hardness "25", unit index 1, ratio "0.5",
                // regeneration time "02:00" and interval 7. step and editingStageIndex both start
                // at 1.
                volumeValueCache = x0.d_2.N(70)
                composer.i0(volumeValueCache)
            }
            val volumeValue = volumeValueCache as MutableIntState
            var hardnessCache = a2.a_2.i(composer, false, 583798759)
            if (hardnessCache === empty) {
                hardnessCache = x0.d_2.O("25", policy)
                composer.i0(hardnessCache)
            }
            val hardnessInput = hardnessCache as MutableState<Any?>
            var pointLabelsCache = a2.a_2.i(composer, false, 583798815)
            if (pointLabelsCache === empty) {
                // Labels and values each start as three empty strings, the count MeasurementStep
                // checks before it allows continuing.
                val labels = ArrayList<String>(3)
                for (index in 0 until 3) {
                    labels.add("")
                }
                pointLabelsCache = x0.d_2.O(labels, policy)
                composer.i0(pointLabelsCache)
            }
            val pointLabels = pointLabelsCache as MutableState<Any?>
            var pointValuesCache = a2.a_2.i(composer, false, 583798878)
            if (pointValuesCache === empty) {
                val values = ArrayList<String>(3)
                for (index in 0 until 3) {
                    values.add("")
                }
                pointValuesCache = x0.d_2.O(values, policy)
                composer.i0(pointValuesCache)
            }
            val pointValues = pointValuesCache as MutableState<Any?>
            var unitCache = a2.a_2.i(composer, false, 583798948)
            if (unitCache === empty) {
                unitCache = x0.d_2.N(1)
                composer.i0(unitCache)
            }
            val unitIndex = unitCache as MutableIntState
            var ratioCache = a2.a_2.i(composer, false, 583799005)
            if (ratioCache === empty) {
                ratioCache = x0.d_2.O("0.5", policy)
                composer.i0(ratioCache)
            }
            val ratioInput = ratioCache as MutableState<Any?>
            var dialogCache = a2.a_2.i(composer, false, 583799057)
            if (dialogCache === empty) {
                dialogCache = x0.d_2.O(null, policy)
                composer.i0(dialogCache)
            }
            val dialogStep = dialogCache as MutableState<Any?>
            var regenTimeCache = a2.a_2.i(composer, false, 583799126)
            if (regenTimeCache === empty) {
                regenTimeCache = x0.d_2.O("02:00", policy)
                composer.i0(regenTimeCache)
            }
            val regenTime = regenTimeCache as MutableState<Any?>
            var regenIntervalCache = a2.a_2.i(composer, false, 583799192)
            if (regenIntervalCache === empty) {
                regenIntervalCache = x0.d_2.N(7)
                composer.i0(regenIntervalCache)
            }
            val regenInterval = regenIntervalCache as MutableIntState
            var timePickerCache = a2.a_2.i(composer, false, 583799260)
            if (timePickerCache === empty) {
                timePickerCache = x0.d_2.O(false, policy)
                composer.i0(timePickerCache)
            }
            val showTimePicker = timePickerCache as MutableState<Any?>
            var editingStageCache = a2.a_2.i(composer, false, 583799326)
            if (editingStageCache === empty) {
                editingStageCache = x0.d_2.O(null, policy)
                composer.i0(editingStageCache)
            }
            val editingStage = editingStageCache as MutableState<Any?>
            var editingIndexCache = a2.a_2.i(composer, false, 583799403)
            if (editingIndexCache === empty) {
                editingIndexCache = x0.d_2.N(1)
                composer.i0(editingIndexCache)
            }
            val editingStageIndex = editingIndexCache as MutableIntState
            composer.r(false)
            // DeviceSettingsLoader gets device, advanced and the holders for volume, hardness, regeneration time,
            // interval and the point labels and values; it is passed with device.params as first
            // argument. DeviceRenameAction gets advanced, the setup view model and device, and is passed with
            // advanced.
            x0.d_2.h(
                device.params, composer,
                DeviceSettingsLoader(device, advanced, selectedVolume, volumeValue, hardnessInput, regenTime, regenInterval, pointLabels, pointValues, null)
            )
            x0.d_2.h(advanced, composer, DeviceRenameAction(advanced, setupViewModel, device, null, 0))
            composer.Z(583800709)
            var nameCache = composer.O()
            if (nameCache === empty) {
                val currentName = device.name
                // deviceName is seeded once from device.name, or from an empty string when that is
                // null. Later changes to device.name do not reset it, because the holder is built
                // only for an empty slot.
                nameCache = x0.d_2.O(if (currentName != null) currentName else emptyName, policy)
                composer.i0(nameCache)
            }
            val deviceName = nameCache as MutableState<Any?>
            var suggestionsCache = a2.a_2.i(composer, false, 583800793)
            if (suggestionsCache === empty) {
                suggestionsCache = x0.d_2.O(x_2.a, policy)
                composer.i0(suggestionsCache)
            }
            val nameSuggestions = suggestionsCache as MutableState<Any?>
            var checkingCache = a2.a_2.i(composer, false, 583800891)
            if (checkingCache === empty) {
                checkingCache = x0.d_2.O(false, policy)
                composer.i0(checkingCache)
            }
            val nameChecking = checkingCache as MutableState<Any?>
            composer.r(false)
            composer.Z(583800949)
            val repositoryChanged = composer.g(repository)
            var suggesterCache = composer.O()
            if (repositoryChanged || suggesterCache === empty) {
                suggesterCache = e7.AddressSuggester(repository.e())
                composer.i0(suggesterCache)
            }
            val addressSuggester = suggesterCache as e7.AddressSuggester
            var sessionCache = a2.a_2.i(composer, false, 583801036)
            if (sessionCache === empty) {
                // sessionId is one random UUID per slot. It goes to addressSuggestionsEffect together with the
                // suggester, the name holder and the suggestion and checking holders, and addressSuggestionsEffect is
                // passed with the current name text as first argument.
                sessionCache = UUID.randomUUID().toString()
                composer.i0(sessionCache)
            }
            val sessionId = (sessionCache as String?)!!
            composer.r(false)
            // stageNamesEffect gets the regeneration view model, advanced, deviceId and the config holder. It
            // is passed after deviceId, the current config value and advanced.
            x0.d_2.f(deviceId, config.value as DeviceWizardConfigDto, advanced, stageNamesEffect(regenViewModel, advanced, deviceId, config, null), composer)
            val stepValue = step.e()
            var foundStage: Any? = null
            // The same step value goes first to b8.ValueSuspendBlock for the regeneration view model and then to
            // wifiPollingEffect for the Wi-Fi view model. volumes and the current volume value go with
            // androidx.lifecycle.VolumeOptionsEffect to x0.d_2.g.
            x0.d_2.h(stepValue, composer, b8.ValueSuspendBlock(regenViewModel, deviceId, step, null, 7))
            x0.d_2.g(volumes, volumeValue.e(), androidx.lifecycle.VolumeOptionsEffect(volumes, volumeValue, null, 7), composer)
            x0.d_2.h(step.e(), composer, wifiPollingEffect(wifiViewModel, step, null))
            x0.d_2.h(deviceName.value as String, composer, addressSuggestionsEffect(addressSuggester, sessionId, deviceName, nameSuggestions, nameChecking, null, 1))
            val fill: Modifier = androidx.compose.foundation.layout.d_2.c
            val measurePolicy: MeasurePolicy = b0.q_2.e(j1.b_2.b, false)
            val keyHash = composer.P
            val locals = composer.n()
            val materialized = j1.a_2.c(fill, composer)
            val factory = i2.j.b
            composer.c0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.l0()
            }
            x0.d_2.W(measurePolicy, composer, i2.j.f)
            x0.d_2.W(locals, composer, i2.j.e)
            val setHash = i2.j.g
            if (composer.O || composer.O() != keyHash) {
                qc.d_2.v(keyHash, composer, keyHash, setHash)
            }
            x0.d_2.W(materialized, composer, i2.j.d)
            // When editingStage holds an id, closeRemovedStageEditorEffect is passed with that id and regenState.c. The
            // stage whose field a matches is then searched for, and no editor appears if none
            // matches.
            val editingId = editingStage.value as String?
            composer.Z(853158461)
            if (editingId != null) {
                val stages = regenState.c
                x0.d_2.g(editingId, stages, closeRemovedStageEditorEffect(regenState, editingId, editingStage, null, 1), composer)
                for (candidate in regenState.c) {
                    if (candidate.a == editingId) {
                        foundStage = candidate
                        break
                    }
                }
                val stage = foundStage as RegenStageUi?
                composer.Z(853158761)
                if (stage != null) {
                    val minutes = stage.c
                    composer.Z(-2128998846)
                    // minutesInput is rebuilt from stage.c whenever the id or the minutes compare
                    // as changed, which replaces any typed text; otherwise the cached text is
                    // reused.
                    val keysChanged = composer.g(editingId) or composer.e(minutes)
                    var minutesCache = composer.O()
                    if (!keysChanged) {
                        if (minutesCache === empty) {
                            minutesCache = x0.d_2.O(minutes.toString(), policy)
                            composer.i0(minutesCache)
                        }
                    } else {
                        minutesCache = x0.d_2.O(minutes.toString(), policy)
                        composer.i0(minutesCache)
                    }
                    val minutesInput = minutesCache as MutableState<Any?>
                    var closeCache = a2.a_2.i(composer, false, -2128998692)
                    if (closeCache === empty) {
                        closeCache = StateResetLambda(9, editingStage)
                        composer.i0(closeCache)
                    }
                    val closeEditor = closeCache as yf.a_2
                    composer.r(false)
                    // The editor title places the current editingStageIndex between two fixed
                    // strings, and closeEditor is the cached StateResetLambda(9, editingStage).
                    ag.a_2.b(
                        closeEditor,
                        a2.a_2.l(editingStageIndex.e(), "Длительность этапа ", ", мин"),
                        null, false, StageDurationConfirm(stage, regenViewModel, editingId, minutesInput, editingStage, 1),
                        f1.b_2.b(2079991333, c8.MinutesFieldContent(22, minutesInput), composer), composer, 196614, 12
                    )
                }
                composer.r(false)
            }
            if (a2.a_2.j(composer, false, 853159716, showTimePicker) as Boolean) {
                // regenTime is split on ':', and the first two parts become hour and minute after
                // f0 and clamping. For example, "7:30" gives 7 and 30, and a value of 25 or 99
                // from f0 becomes 23 or 59. A missing or unparsed hour becomes 2, and a missing
                // minute becomes 0.
                val parts = gg.i_2.R0(regenTime.value as String, arrayOf(":"))
                val hourText = mf.p_2.Y0(0, parts)
                val parsedHour: Int? = if (hourText != null) gg.p_2.f0(hourText) else null
                val hour = if (parsedHour != null) coerceIn(parsedHour, 0, 23) else 2
                val minuteText = mf.p_2.Y0(1, parts)
                val parsedMinute: Int? = if (minuteText != null) gg.p_2.f0(minuteText) else null
                val minute = if (parsedMinute != null) coerceIn(parsedMinute, 0, 59) else 0
                composer.Z(853160087)
                var closeCache = composer.O()
                if (closeCache === empty) {
                    closeCache = StateResetLambda(10, showTimePicker)
                    composer.i0(closeCache)
                }
                val closePicker = closeCache as yf.a_2
                var pickedCache = a2.a_2.i(composer, false, 853160151)
                if (pickedCache === empty) {
                    pickedCache = c8.RegenTimePick(regenTime, showTimePicker, 3)
                    composer.i0(pickedCache)
                }
                val onTimePicked = pickedCache as yf.e_2
                composer.r(false)
                ag.a_2.d(hour, minute, closePicker, onTimePicked, composer, 3456)
            }
            composer.r(false)
            val transparent = Color.g
            v6_2.a(
                null, f1.b_2.b(-860614353, WaterFlowScaffold(advanced, navigator, 0), composer), null, null, null, 0, transparent, 0L, null,
                f1.b_2.b(
                    -2067348294,
                    WizardScaffoldContent(
                        step, dialogStep, models, advanced, brands, cartridges, volumes, regenState, regenViewModel, device,
                        wifiViewModel, config, selectedModel, selectedBrand, selectedCartridge, pointLabels, pointValues,
                        selectedVolume, noteInput, volumeValue, hardnessInput, unitIndex, ratioInput, setupViewModel,
                        editingStageIndex, editingStage, deviceId, regenTime, regenInterval, showTimePicker, wifiState,
                        deviceName, nameSuggestions, nameChecking, callbacks
                    ),
                    composer
                ),
                composer, 806879280, 445
            )
            composer.r(true)
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = c8.DeviceWizardScreenRestart(deviceId, device, advanced, callbacks, navigator, changed)
            }
        }

        /**
         * Emits queued items to subscriber while demand allows, and completes once the queue runs
         * dry. Demand sits in the low 63 bits of requested and state. emitted starts as the flag
         * bit alone, so it equals current exactly when every requested item has been sent. For
         * example, requested of MIN_VALUE + 3 sends up to three items. State is then re-read; if
         * it still reads MIN_VALUE + 3, the 3 is subtracted and false returns with items left
         * queued.
         */
        @JvmStatic
        fun postCompleteDrain(
            requested: Long,
            subscriber: Subscriber<Any?>,
            queue: ArrayDeque<*>,
            state: se.s_2,
            cancellation: se.s_2
        ): Boolean {
            var current = requested
            // The top bit of the requested count marks completion
            var emitted = current and Long.MIN_VALUE
            while (true) {
                // While demand remains, each pass sends one polled item. A null poll means the
                // queue is empty, so onComplete is sent and true returned.
                if (emitted != current) {
                    // A throw while reading cancellation.j goes to a2.g_2.B0 and counts as
                    // cancelled, which ends the drain with true.
                    val cancelled = try {
                        cancellation.j
                    } catch (e: Throwable) {
                        a2.g_2.B0(e)
                        true
                    }
                    if (!cancelled) {
                        val item = queue.poll()
                        if (item == null) {
                            subscriber.onComplete()
                            return true
                        }
                        subscriber.onNext(item)
                        emitted += 1L
                        continue
                    }
                } else {
                    val cancelled = try {
                        cancellation.j
                    } catch (e: Throwable) {
                        a2.g_2.B0(e)
                        true
                    }
                    if (!cancelled) {
                        // With demand used up, an empty queue still completes. Otherwise state is
                        // re-read to see whether demand has grown.
                        if (queue.isEmpty()) {
                            subscriber.onComplete()
                            return true
                        }
                        current = state.get()
                        if (current == emitted) {
                            // Subtracting emitted without its flag bit leaves the flag in place.
                            // If the remaining count is 0 the method returns false; otherwise
                            // emitted restarts at the flag bit and the new count is served.
                            current = state.addAndGet(-(emitted and Long.MAX_VALUE))
                            if ((Long.MAX_VALUE and current) == 0L) {
                                return false
                            }
                            emitted = current and Long.MIN_VALUE
                        }
                        continue
                    }
                }
                return true
            }
        }

        /**
         * Loads the device for deviceId and shows one of three states. While both holders are null
         * it shows p6_2.a in a nested box. When an error string is set it shows a v6_2 scaffold
         * whose a3.b_2 content gets navigator and loadError. Once a device exists it shows
         * DeviceWizardScreen. The loadRouteDeviceEffect loader is passed to x0.d_2.h with deviceId as first
         * argument.
         */
        @JvmStatic
        fun DeviceWizardRoute(
            deviceId: String,
            advanced: Boolean,
            callbacks: () -> Any?,
            navigator: app.http.UiAction,
            composer: Composer,
            changed: Int
        ) {
            val policy = r0.f
            composer.a0(1887353473)
            val dirty = changed or (if (composer.g(deviceId)) 4 else 2) or (if (composer.h(advanced)) 32 else 16) or
                (if (composer.i(callbacks)) 256 else 128) or (if (composer.i(navigator)) 2048 else 1024)
            // The body is skipped only when all four groups hold their false values, 2 + 16 + 128
            // + 1024 = 1170 under 0x16db, and F() returns true.
            if ((dirty and 0x16db) == 1170 && composer.F()) {
                composer.S()
            } else {
                val context = composer.l(AndroidCompositionLocals_androidKt.b)
                composer.Z(-2121434544)
                val contextChanged = composer.g(context)
                var repositoryCache = composer.O()
                val empty = l_2.b
                if (contextChanged || repositoryCache === empty) {
                    val repositories: app.di.ContainerHolder = app.di.AppContainer.Companion
                    val applicationContext = context.applicationContext
                    repositoryCache = repositories.getInstance(applicationContext)
                    composer.i0(repositoryCache)
                }
                val repository = repositoryCache as app.di.AppContainer
                var deviceCache = a2.a_2.i(composer, false, -2121434453)
                if (deviceCache === empty) {
                    deviceCache = x0.d_2.O(null, policy)
                    composer.i0(deviceCache)
                }
                val loadedDevice = deviceCache as MutableState<Any?>
                var errorCache = a2.a_2.i(composer, false, -2121434386)
                if (errorCache === empty) {
                    errorCache = x0.d_2.O(null, policy)
                    composer.i0(errorCache)
                }
                val loadError = errorCache as MutableState<Any?>
                composer.r(false)
                val loader = loadRouteDeviceEffect(loadedDevice, loadError, repository, deviceId, null)
                val screenDirty = (dirty and 0xe) or 0x40
                x0.d_2.h(deviceId, composer, loader)
                val fill: Modifier = androidx.compose.foundation.layout.d_2.c
                val measurePolicy: MeasurePolicy = b0.q_2.e(j1.b_2.b, false)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = j1.a_2.c(fill, composer)
                val factory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(measurePolicy, composer, setMeasurePolicy)
                val setLocals = i2.j.e
                x0.d_2.W(locals, composer, setLocals)
                val setHash = i2.j.g
                if (composer.O || composer.O() != keyHash) {
                    qc.d_2.v(keyHash, composer, keyHash, setHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(materialized, composer, setModifier)
                // The loading case is tested first, so a device that is present alongside an error
                // text falls into the error branch. The device branch relies on a non-null device
                // because it uses !!.
                if (loadedDevice.value as DeviceDto? == null && loadError.value as String? == null) {
                    composer.Z(-1422943289)
                    val centerPolicy: MeasurePolicy = b0.q_2.e(j1.b_2.f, false)
                    val centerHash = composer.P
                    val centerLocals = composer.n()
                    val centerModifier = j1.a_2.c(fill, composer)
                    composer.c0()
                    if (composer.O) {
                        composer.m(factory)
                    } else {
                        composer.l0()
                    }
                    x0.d_2.W(centerPolicy, composer, setMeasurePolicy)
                    x0.d_2.W(centerLocals, composer, setLocals)
                    if (composer.O || composer.O() != centerHash) {
                        qc.d_2.v(centerHash, composer, centerHash, setHash)
                    }
                    x0.d_2.W(centerModifier, composer, setModifier)
                    p6_2.a(null, 0L, 0.0F, 0L, 0, composer, 0, 31)
                    composer.r(true)
                    composer.r(false)
                } else if (loadError.value as String? != null) {
                    composer.Z(-1422943091)
                    val transparent = Color.g
                    v6_2.a(
                        null, f1.b_2.b(992252204, WaterFlowScaffold(advanced, navigator, 1), composer), null, null, null, 0, transparent, 0L, null,
                        f1.b_2.b(2085390135, a3.b_2(3, navigator, loadError), composer), composer, 806879280, 445
                    )
                    composer.r(false)
                } else {
                    composer.Z(-1422941822)
                    val device = (loadedDevice.value as DeviceDto?)!!
                    // Oxidizer devices always open in advanced mode, whatever the advanced
                    // argument says.
                    val effectiveAdvanced = advanced || isOxidizer(device)
                    val shifted = dirty shl 3
                    // Shifting dirty left by 3 moves callbacks' group from 0x380 to 0x1c00, and
                    // navigator's from 0xc00 to 0x6000 inside 0xe000. deviceId keeps its 0xe bits,
                    // advanced's bits are dropped, and 0x40 is set for the device slot.
                    DeviceWizardScreen(
                        deviceId, device, effectiveAdvanced, callbacks, navigator, composer,
                        (shifted and 0xe000) or (screenDirty or (shifted and 0x1c00))
                    )
                    composer.r(false)
                }
                composer.r(true)
            }
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = DeviceWizardRouteRestart(deviceId, advanced, callbacks, navigator, changed)
            }
        }

        /**
         * Known types map to fixed labels, and "valve" depends on isOxidizer, so the systemProfile
         * in params changes that label. Any other type, including a known one in different case,
         * returns device.type as is.
         */
        @JvmStatic
        fun getDeviceTypeLabel(device: DeviceDto): String {
            return when (device.type) {
                "thermostat" -> "Термостат"
                "valve" -> if (isOxidizer(device)) "Оксидайзер" else "Умягчитель"
                "filter" -> "Фильтр"
                else -> device.type
            }
        }

        /**
         * Reads the "step" + N + "_hint" and "_hint_image" texts; for example, step 6 reads
         * "step6_hint" and "step6_hint_image". When the hint is empty and no image address was
         * derived, nothing is drawn. Otherwise b0.c_2.b and the a3.b_2 content are added.
         */
        @JvmStatic
        fun StepHint(step: Int, config: DeviceWizardConfigDto, composer: Composer, changed: Int) {
            composer.a0(-1385102466)
            val rawHint = config.texts["step" + step + "_hint"]
            var imageUrl: String? = null
            val hint = (if (rawHint != null) gg.i_2.c1(rawHint).toString() else null) ?: ""
            val rawImage = config.texts["step" + step + "_hint_image"]
            if (rawImage != null) {
                val trimmed = gg.i_2.c1(rawImage).toString()
                if (trimmed.length > 0) {
                    // imageUrl is set only for a value that is non-empty after c1, and it is then
                    // the result of a.a_2.p on that value.
                    imageUrl = a.a_2.p(trimmed)
                }
            }
            // The two branches store DeviceWizardLambda with different trailing values: 0 when nothing was drawn
            // and 1 after drawing.
            if (hint.length == 0 && imageUrl == null) {
                val scope: ScopeUpdateScope? = composer.v()
                if (scope != null) {
                    scope.d = DeviceWizardLambda(step, config, changed, 0)
                    return
                }
            } else {
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(Modifier.Companion, 4f), composer)
                a.a_2.f(null, null, 0L, f1.b_2.b(-1248484862, a3.b_2(4, imageUrl, hint), composer), composer, 3072, 7)
                val scope: ScopeUpdateScope? = composer.v()
                if (scope != null) {
                    scope.d = DeviceWizardLambda(step, config, changed, 1)
                }
            }
        }

        /**
         * Requires an encoded size of exactly 4 and treats any nonzero int as true; for example, 2
         * reads as true.
         */
        @JvmStatic
        fun readBoolean(parcel: Parcel, header: Int): Boolean {
            ensureSize(parcel, header, 4)
            return parcel.readInt() != 0
        }

        /**
         * Has no skip branch. It forwards every argument into the valveBrandCardContent content and stores a WizardStepContent
         * with the same arguments and the trailing value 2.
         */
        @JvmStatic
        fun ValveBrandStep(
            title: String,
            brands: List<*>,
            selectedBrand: ValveBrandOptionDto?,
            selectedModel: String?,
            onBrandSelected: yf.c_2,
            onModelSelected: yf.c_2,
            config: DeviceWizardConfigDto,
            onNext: yf.a_2,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(-1383743296)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(97799236, valveBrandCardContent(title, selectedBrand, selectedModel, onNext, config, brands, onBrandSelected, onModelSelected), composer),
                composer, 3072, 7
            )
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = WizardStepContent(title, brands, selectedBrand, selectedModel, onBrandSelected, onModelSelected, config, onNext, changed, 2)
            }
        }

        /**
         * Follows the same null-on-zero-size and seek rule as createBundle, reading a strong
         * binder in between.
         */
        @JvmStatic
        fun readIBinder(parcel: Parcel, header: Int): IBinder? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val binder = parcel.readStrongBinder()
            parcel.setDataPosition(start + size)
            return binder
        }

        /**
         * Keeps two menu-open flags, a hardness text and an error holder, each created once when
         * its slot is empty. hardnessInput is seeded from hardness only at that moment, so a later
         * hardness argument does not reset it; the raw hardness is also passed into WizardConfigCardContent. There is
         * no skip branch.
         */
        @JvmStatic
        fun ValveSetupStep(
            title: String,
            brands: List<*>,
            selectedBrand: String?,
            models: List<*>,
            modes: List<*>,
            selectedModel: String?,
            selectedMode: String?,
            capacity: Int,
            hardness: String?,
            onBrandSelected: yf.c_2,
            onModelSelected: yf.c_2,
            onModeSelected: yf.c_2,
            onCapacityChanged: yf.c_2,
            onHardnessChanged: yf.c_2,
            config: DeviceWizardConfigDto,
            onNext: yf.a_2,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val policy = r0.f
            composer.a0(-1707316416)
            composer.Z(-74345437)
            var brandMenuCache = composer.O()
            val empty = l_2.b
            if (brandMenuCache === empty) {
                brandMenuCache = x0.d_2.O(false, policy)
                composer.i0(brandMenuCache)
            }
            val brandMenuOpen = brandMenuCache as MutableState<Any?>
            var modelMenuCache = a2.a_2.i(composer, false, -74345371)
            if (modelMenuCache === empty) {
                modelMenuCache = x0.d_2.O(false, policy)
                composer.i0(modelMenuCache)
            }
            val modelMenuOpen = modelMenuCache as MutableState<Any?>
            var hardnessCache = a2.a_2.i(composer, false, -74345310)
            if (hardnessCache === empty) {
                hardnessCache = x0.d_2.O(hardness, policy)
                composer.i0(hardnessCache)
            }
            val hardnessInput = hardnessCache as MutableState<Any?>
            var errorCache = a2.a_2.i(composer, false, -74345243)
            if (errorCache === empty) {
                errorCache = x0.d_2.O(null, policy)
                composer.i0(errorCache)
            }
            val hardnessError = errorCache as MutableState<Any?>
            composer.r(false)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(
                    2144038852,
                    WizardConfigCardContent(
                        title, selectedMode, onModeSelected, hardness, selectedBrand, selectedModel, onNext, config, brands,
                        onBrandSelected, models, onModelSelected, brandMenuOpen, capacity, modes, onCapacityChanged,
                        hardnessInput, hardnessError, modelMenuOpen, onHardnessChanged
                    ),
                    composer
                ),
                composer, 3072, 7
            )
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = ValveSetupStepRestart(
                    title, brands, selectedBrand, models, modes, selectedModel, selectedMode, capacity, hardness,
                    onBrandSelected, onModelSelected, onModeSelected, onCapacityChanged, onHardnessChanged, config, onNext,
                    changed, changed1
                )
            }
        }

        /**
         * Requires an encoded size of exactly 4 before reading; readBoolean relies on the same
         * check.
         */
        @JvmStatic
        fun readInt(parcel: Parcel, header: Int): Int {
            ensureSize(parcel, header, 4)
            return parcel.readInt()
        }

        /**
         * Has no skip branch. The focused-field holder starts as null and is created once, and
         * canContinue is recomputed from the arguments on every call before SaltColumnCardContent receives it.
         */
        @JvmStatic
        fun MeasurementStep(
            title: String,
            options: List<*>,
            selectedOption: String?,
            units: List<*>,
            pointLabels: List<*>,
            pointValues: List<*>,
            onOptionSelected: yf.c_2,
            onLabelChanged: yf.e_2,
            onValueChanged: yf.e_2,
            config: DeviceWizardConfigDto,
            onNext: yf.a_2,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            composer.a0(1875384829)
            composer.Z(735115870)
            var focusCache = composer.O()
            if (focusCache === l_2.b) {
                focusCache = x0.d_2.O(null, r0.f)
                composer.i0(focusCache)
            }
            val focusedField = focusCache as MutableState<Any?>
            var canContinue = false
            composer.r(false)
            // Continuing needs a selection, three non-blank labels and three positive values
            run check@{
                // Only the first three labels and values are examined, through p1 with 3, so extra
                // entries never block continuing, and a list shorter than three keeps canContinue
                // false. A label for which j0 returns true stops the check.
                if (selectedOption != null && pointLabels.size >= 3) {
                    val firstLabels = mf.p_2.p1(pointLabels as Iterable<*>, 3) as Iterable<*>
                    if (firstLabels !is Collection<*> || !firstLabels.isEmpty()) {
                        for (label in firstLabels) {
                            if (gg.q_2.j0(label as String)) {
                                return@check
                            }
                        }
                    }
                    if (pointValues.size >= 3) {
                        val firstValues = mf.p_2.p1(pointValues as Iterable<*>, 3) as Iterable<*>
                        if (firstValues !is Collection<*> || !firstValues.isEmpty()) {
                            for (value in firstValues) {
                                // A value stops the check when its parse, after m0 with ',' and
                                // '.', is null or not above 0. For example, values "2", "3", "0"
                                // stop at the third.
                                val number = gg.o_2.d0(gg.q_2.m0(value as String, ',', '.', false))
                                if (number != null && number > 0.0) {
                                    continue
                                }
                                return@check
                            }
                        }
                        canContinue = true
                    }
                }
            }
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(
                    1703166713,
                    SaltColumnCardContent(
                        title, onNext, canContinue, config, options, selectedOption, onOptionSelected, pointValues,
                        onValueChanged, focusedField, pointLabels, units, onLabelChanged
                    ),
                    composer
                ),
                composer, 3072, 7
            )
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = MeasurementStepRestart(
                    title, options, selectedOption, units, pointLabels, pointValues, onOptionSelected, onLabelChanged,
                    onValueChanged, config, onNext, changed, changed1
                )
            }
        }

        /**
         * Requires an encoded size of exactly 8; a field written as 4 bytes throws in ensureSize
         * before anything is read.
         */
        @JvmStatic
        fun readLong(parcel: Parcel, header: Int): Long {
            ensureSize(parcel, header, 8)
            return parcel.readLong()
        }

        /**
         * Has no skip branch. It forwards every argument into the IntervalModeCardContent content and stores a DeviceWizardLambda3
         * built from the same arguments.
         */
        @JvmStatic
        fun IntervalStep(
            title: String,
            interval: Int,
            time: String?,
            onIntervalChanged: yf.c_2,
            onTimeChanged: yf.c_2,
            config: DeviceWizardConfigDto,
            actions: () -> Any?,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(1237896546)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(2121808222, IntervalModeCardContent(title, time, actions, config, interval, onIntervalChanged, onTimeChanged), composer),
                composer, 3072, 7
            )
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = DeviceWizardLambda3(title, interval, time, onIntervalChanged, onTimeChanged, config, actions, changed)
            }
        }

        /**
         * Returns the payload length of one field. The low half of the header is left to the
         * caller; validateObjectHeader, for example, compares it with its marker.
         */
        @JvmStatic
        fun readSize(parcel: Parcel, header: Int): Int {
            // Sizes that do not fit in the upper half of the header follow as a separate int
            if ((header and 0xffff.inv()) != -65536) {
                // For example, header 0x00080003 gives a size of 8.
                return (header shr 16) and 0xffff
            }
            // An upper half of 0xffff, as in header 0xFFFF0003, means the real size is the next
            // int. This read consumes it, so start positions must be taken after readSize returns.
            return parcel.readInt()
        }

        /**
         * Has no skip branch. showDetails starts false, and doseInput is seeded from regenState.d
         * only when its slot is empty, so later changes to d do not reset it. The plan and all
         * step arguments go into the DosageStepCardContent content.
         */
        @JvmStatic
        fun DosageStep(
            title: String,
            regenState: RegenScheduleUiState,
            onRun: () -> Any?,
            onStageSelected: (Any?) -> Any?,
            onScheduleChanged: FunctionRefAdapter,
            onStageEdited: (Any?) -> Any?,
            onRefresh: () -> Any?,
            onStageRemoved: c8.FilterDeviceDetailsRestart,
            config: DeviceWizardConfigDto,
            advanced: Boolean,
            callbacks: () -> Any?,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            val policy = r0.f
            composer.a0(1002745850)
            composer.Z(1115508369)
            var detailsCache = composer.O()
            val empty = l_2.b
            if (detailsCache === empty) {
                detailsCache = x0.d_2.O(false, policy)
                composer.i0(detailsCache)
            }
            val showDetails = detailsCache as MutableState<Any?>
            var doseCache = a2.a_2.i(composer, false, 1115508429)
            if (doseCache === empty) {
                doseCache = x0.d_2.O(regenState.d, policy)
                composer.i0(doseCache)
            }
            val doseInput = doseCache as MutableState<Any?>
            composer.r(false)
            val doseText = regenState.d
            val unit = regenState.e
            val capacity = regenState.f
            val count = regenState.g
            composer.Z(1115508500)
            // The plan is recomputed when the dose text d, capacity f, count g or unit e compares
            // as changed.
            val keysChanged = composer.g(doseText) or composer.c(capacity) or composer.e(count) or composer.g(unit)
            var planCache = composer.O()
            if (keysChanged || planCache === empty) {
                val parsed = gg.o_2.d0(gg.q_2.m0(regenState.d, ',', '.', false))
                val dose: Double = parsed ?: 0.0
                // A plan exists only when the parsed dose exceeds 0.15 and capacity exceeds 0. For
                // example, a dose of "0.1" with capacity 5.0 gives none, and an unparsable dose
                // becomes 0.0 and never yields one. A unit for which j0 is true is passed as null.
                if (dose > 0.15 && regenState.f > 0.0) {
                    val total = regenState.f
                    planCache = j7.BrineRefillEstimate.estimate(dose, total, regenState.g, if (gg.q_2.j0(unit)) null else unit)
                } else {
                    planCache = null
                }
                composer.i0(planCache)
            }
            val plan = planCache as app.resin.ResinEstimate?
            composer.r(false)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(
                    671246206,
                    DosageStepCardContent(
                        regenState, advanced, onRun, callbacks, config, title, plan, onRefresh, doseInput, showDetails,
                        onStageEdited, onScheduleChanged, onStageRemoved, onStageSelected
                    ),
                    composer
                ),
                composer, 3072, 7
            )
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = DeviceWizardContent2(
                    title, regenState, onRun, onStageSelected, onScheduleChanged, onStageEdited, onRefresh, onStageRemoved,
                    config, advanced, callbacks, changed, changed1
                )
            }
        }

        /**
         * Stores the text around the cursor in info for the input method. From SDK 30 the work
         * goes to j4.a_2.a and nothing is written here. Below that, the text is cut to at most
         * 2048 chars and written into extras through setSurroundingText.
         */
        @JvmStatic
        fun setInitialSurroundingText(info: EditorInfo, text: CharSequence?) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                j4.a_2.a(info, text)
                return
            }
            // Below SDK 30 text must be non-null, since !! throws NullPointerException otherwise.
            val surrounding: CharSequence = text!!
            if (sdk >= 30) {
                j4.a_2.a(info, surrounding)
                return
            }
            // Orders initialSelStart and initialSelEnd so that selStart <= selEnd; for example, 8
            // and 3 give 3..8. A negative start or an end beyond the text stores null with head
            // and end 0.
            var selEnd = info.initialSelStart
            val initialSelEnd = info.initialSelEnd
            val selStart = if (selEnd > initialSelEnd) initialSelEnd else selEnd
            if (selEnd <= initialSelEnd) {
                selEnd = initialSelEnd
            }
            val length = surrounding.length
            if (selStart >= 0 && selEnd <= length) {
                val variation = info.inputType and 0xfff
                // Password fields never expose their text
                if (variation != 129 && variation != 225 && variation != 18) {
                    // Text of up to 2048 chars is stored whole, with the original selection
                    // offsets.
                    if (length <= 2048) {
                        setSurroundingText(info, surrounding, selStart, selEnd)
                        return
                    }
                    val selectionLength = selEnd - selStart
                    // For longer text, a selection over 1024 chars is dropped, and at most 80
                    // percent of the budget may go before it. For example, with length 5000 and
                    // selection 3000..3010: budget is 2038, after = min(1990, 2038 - 1630) = 408,
                    // before = min(3000, 1630) = 1630 and from = 1370. That keeps 2048 chars with
                    // the selection at 1630..1640.
                    val keptSelection = if (selectionLength > 1024) 0 else selectionLength
                    val afterLength = surrounding.length - selEnd
                    val budget = 2048 - keptSelection
                    var after = Math.min(afterLength, budget - Math.min(selStart, (budget * 0.8).toInt()))
                    var before = Math.min(selStart, budget - after)
                    var from = selStart - before
                    // The window edges must not split a surrogate pair. A low surrogate at the
                    // start moves from forward and shrinks before, and a high surrogate at the end
                    // shrinks after.
                    if (Character.isLowSurrogate(surrounding[from])) {
                        from++
                        before--
                    }
                    if (Character.isHighSurrogate(surrounding[selEnd + after - 1])) {
                        after--
                    }
                    // When a long selection was dropped, the text before and after it is joined,
                    // and head and end both equal before, leaving a cursor where the selection
                    // was.
                    val newSelEnd = before + keptSelection
                    val total = newSelEnd + after
                    setSurroundingText(
                        info,
                        if (keptSelection != selectionLength) {
                            TextUtils.concat(surrounding.subSequence(from, from + before), surrounding.subSequence(selEnd, after + selEnd))
                        } else {
                            surrounding.subSequence(from, total + from)
                        },
                        before, newSelEnd
                    )
                    return
                }
                // Password variations end here, storing null with head and end 0, the same result
                // as an invalid selection.
                setSurroundingText(info, null, 0, 0)
                return
            }
            setSurroundingText(info, null, 0, 0)
        }

        /**
         * Has no skip branch. It forwards every argument into the IntervalModeCardContent content and stores a DeviceWizardLambda3
         * built from the same arguments.
         */
        @JvmStatic
        fun ModeStep(
            title: String,
            selectedMode: String?,
            stepIndex: Int,
            onNext: yf.a_2,
            onModeSelected: yf.c_2,
            config: DeviceWizardConfigDto,
            actions: () -> Any?,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(-756579635)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(856394065, IntervalModeCardContent(title, onNext, stepIndex, actions, config, selectedMode, onModeSelected), composer),
                composer, 3072, 7
            )
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = DeviceWizardLambda3(title, selectedMode, stepIndex, onNext, onModeSelected, config, actions, changed)
            }
        }

        /**
         * Runs only when drawable.a.b is non-null and its flag a is true. The e4.h0_2.i values of
         * all View ancestors are summed, stopping at the first parent that is not a View.
         */
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            val overlay = drawable.a.b
            if (overlay != null && overlay.a) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0F
                while (parent is View) {
                    val parentView: View = parent
                    elevation += e4.h0_2.i(parentView)
                    parent = parent.parent
                }
                val drawableState = drawable.a
                // The total is written to drawable.a.l, and m() is called only when the total
                // differs from the stored value.
                if (drawableState.l != elevation) {
                    drawableState.l = elevation
                    drawable.m()
                }
            }
        }

        /**
         * Lays out a column with the b0.j.i(8f) arrangement. It holds the title in the style from
         * field h of the w9_2.a value, the a.a_2.m content for ssid, view model, state and
         * onConnectSuccess, and a step hint. There is no skip branch.
         */
        @JvmStatic
        fun WifiStep(
            title: String,
            ssid: String?,
            wifiState: WiFiSetupUiState,
            wifiViewModel: WifiSetupViewModel,
            config: DeviceWizardConfigDto,
            onConnectSuccess: c5.TwoValueCallback,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(-407916622)
            val arrangement = b0.j.i(8f)
            val base: Modifier.Companion = Modifier.Companion
            val columnPolicy = b0.w_2.a(arrangement, j1.b_2.n, composer, 6)
            val keyHash = composer.P
            val locals = composer.n()
            val materialized = j1.a_2.c(base, composer)
            val factory = i2.j.b
            composer.c0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.l0()
            }
            x0.d_2.W(columnPolicy, composer, i2.j.f)
            x0.d_2.W(locals, composer, i2.j.e)
            val setHash = i2.j.g
            if (composer.O || composer.O() != keyHash) {
                qc.d_2.v(keyHash, composer, keyHash, setHash)
            }
            x0.d_2.W(materialized, composer, i2.j.d)
            q9_2.b(
                title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, composer.l(w9_2.a).h, composer,
                changed and 0xe, 0, 65534
            )
            a.a_2.m(null, ssid, wifiViewModel, wifiState, onConnectSuccess, false, true, composer, (changed and 0x70) or 0xc31200 or ((changed shr 6) and 0xe000), 65)
            // The step number is fixed at 6, so the texts always come from the "step6_hint" keys,
            // whatever title is passed in.
            StepHint(6, config, composer, ((changed shr 15) and 0xe) or 0x40)
            composer.r(true)
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = WifiStepRestart(title, ssid, wifiState, wifiViewModel, config, onConnectSuccess, changed, 0)
            }
        }

        /**
         * Creates extras when they are absent, then writes the text, head and end under the key
         * names that androidx EditorInfoCompat uses for surrounding text.
         */
        @JvmStatic
        fun setSurroundingText(info: EditorInfo, text: CharSequence?, head: Int, end: Int) {
            if (info.extras == null) {
                info.extras = Bundle()
            }
            // The text is copied into a new SpannableStringBuilder, so later edits to the caller's
            // CharSequence do not change the stored value; null stays null.
            val copy = if (text != null) SpannableStringBuilder(text) else null
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", copy)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", head)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", end)
        }

        /**
         * Has no skip branch. It forwards every argument into the SearchResultsCardContent content and stores a DeviceWizardLambda4
         * built from the same arguments.
         */
        @JvmStatic
        fun DeviceSelectStep(
            title: String,
            selectedId: String?,
            onSelected: yf.c_2,
            devices: List<*>,
            advanced: Boolean,
            onNameChanged: yf.c_2,
            config: DeviceWizardConfigDto,
            callbacks: () -> Any?,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(127919418)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(-1424911050, SearchResultsCardContent(title, selectedId, onSelected, advanced, devices, callbacks, config, onNameChanged), composer),
                composer, 3072, 7
            )
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = DeviceWizardLambda4(title, selectedId, onSelected, devices, advanced, onNameChanged, config, callbacks, changed)
            }
        }

        @JvmStatic
        fun setScrollValue(state: MutableIntState, value: Int) {
            state.h(value)
        }

        /**
         * Moves past one field by its encoded size, after readSize has consumed any extra size
         * int. The new position is not checked against dataSize here, so a bad size surfaces at
         * the next read or in ensureAtEnd.
         */
        @JvmStatic
        fun skipUnknownField(parcel: Parcel, header: Int) {
            val size = readSize(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /**
         * A selected chip takes its background and shadow base from field a of the t0_2 value
         * under v0_2.a, with text color q1.e0_2.d, shadow alpha 0.28 and elevation 8. An
         * unselected chip uses field r for background, field q for text and q1.e0_2.b at alpha
         * 0.06 with elevation 3.
         */
        @JvmStatic
        fun SelectableChip(label: String, selected: Boolean, onClick: yf.a_2, composer: Composer, changed: Int) {
            composer.a0(-1659493482)
            var dirty = if ((changed and 0xe) == 0) (if (composer.g(label)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(selected)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 256 else 128)
            }
            // 0x2db covers the three argument groups; 146 = 2 + 16 + 128, the values g, h and i
            // add on false. The body is skipped only in that case and only when F() returns true.
            if ((dirty and 0x2db) == 146 && composer.F()) {
                composer.S()
            } else {
                val shape = i0.e_2.b(16f)
                val background: Long
                if (selected) {
                    composer.Z(-1515397970)
                    background = composer.l(v0_2.a).a
                } else {
                    composer.Z(-1515397931)
                    background = composer.l(v0_2.a).r
                }
                composer.r(false)
                composer.Z(-1515397896)
                val textColor: Long = if (selected) {
                    Color.d
                } else {
                    composer.l(v0_2.a).q
                }
                composer.r(false)
                composer.Z(-1515397809)
                val shadowBase: Long
                val shadowAlpha: Float
                if (selected) {
                    shadowBase = composer.l(v0_2.a).a
                    shadowAlpha = 0.28F
                } else {
                    shadowBase = Color.b
                    shadowAlpha = 0.06F
                }
                val shadowColor = Color.c(shadowBase, shadowAlpha)
                composer.r(false)
                val elevation = if (selected) 8.toFloat() else 3f
                val chipModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.f(
                        null, onClick,
                        androidx.compose.foundation.a_2.b(
                            n1.e_2.d(n1.m_2.l0(Modifier.Companion, elevation, shape, shadowColor, shadowColor, 4), shape),
                            background, n1_2.a
                        ),
                        false, 7
                    ),
                    12f, 8f
                )
                val measurePolicy: MeasurePolicy = b0.q_2.e(j1.b_2.f, false)
                val keyHash = composer.P
                val locals = composer.n()
                val materialized = j1.a_2.c(chipModifier, composer)
                val factory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(locals, composer, i2.j.e)
                val setHash = i2.j.g
                if (composer.O || composer.O() != keyHash) {
                    qc.d_2.v(keyHash, composer, keyHash, setHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                q9_2.b(
                    label, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, composer.l(w9_2.a).k, composer,
                    dirty and 0xe, 0, 65530
                )
                composer.r(true)
            }
            val scope: ScopeUpdateScope? = composer.v()
            if (scope != null) {
                scope.d = SelectableChipRestart(label, selected, onClick, changed, 0)
            }
        }

        /**
         * Keeps first and last from the progression and gives the new step the progression's
         * direction. With c <= 0 a step of 2 becomes -2; otherwise it stays 2.
         */
        @JvmStatic
        fun step(progression: IntRange, step: Int): IntProgression {
            val positive = step > 0
            if (!positive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val first = progression.a
            val last = progression.b
            // A step of 0 or less has already thrown above, so newStep is never 0.
            val newStep = if (progression.c <= 0) -step else step
            return dg.h_2(first, last, newStep)
        }
    }
}
