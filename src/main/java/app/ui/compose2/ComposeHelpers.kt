/*
 * Collects unrelated static helpers in one companion object. They cover Compose UI pieces that
 * drive the Composer by hand, Android view utilities for end-icon tinting and key dispatch,
 * RecyclerView scrollbar math, serialized signalling to a reactive Subscriber, and small array,
 * bitmap and formatting routines. Every composable here follows one sequence: open a restart group
 * with a fixed key, build a changed mask from the caller's bits and composer.changed checks, and
 * skip if nothing changed. Otherwise it reads or creates remembered slots, and finally it attaches
 * a restart block to the scope returned by endRestartGroup. The key dispatch helpers share
 * companion fields that cache one reflective lookup each, guarded by a flag so the lookup runs
 * once per process.
 */
package app.ui.compose2

import activitycompose.ActivityResultLocals
import activitycompose.LauncherKeyInit
import activitycompose.ManagedLauncher
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import builders.SetBuilder
import app.device.codec.FilterCartridge
import app.device.codec.FilterCatalogSnapshot
import app.device.codec.FilterCatalogs
import com.garvabex.app.data.device.FilterStatusDto
import com.garvabex.app.R
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.OxidizerMediaDto
import com.garvabex.app.data.device.ValveBrandOptionDto
import com.google.android.gms.common.api.Status
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import composable.ComposableLambda
import composable.ComposableLambdas
import composenode.ComposeNodeHelper
import composeutil.ComposerSteps
import coroutines.CoroutineIntrinsics
import devicescreens.ScreenFrame
import deviceui.BackActionLambda
import deviceui.BoxRestart
import deviceui.ConfirmAction
import app.device.ui.DeviceActionHandler
import deviceui.DeviceCardBody
import deviceui.DeviceCardRestart
import deviceui.DeviceComposableSingletons
import deviceui.DismissButtonContent
import deviceui.HideDialogAction
import deviceui.ReplaceDialogBody
import deviceui.ReplaceDialogLambda
import deviceui.ReplaceHandler
import deviceui.ResourceFieldContent
import deviceui.SavingAwareDismiss
import deviceui.TripleStateCallback
import deviceui.WindowUpdateEffect
import dialogs.DialogKit
import effects.LauncherEffect
import foundation.BoxMeasure
import foundation.InsetsHolderCompanion
import gesture.DragTarget
import graphics.ColorConstants
import graphics.ColorKit
import java.io.ByteArrayOutputStream
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.NumberFormat
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import lazyitems.ItemContentLambda
import loading.LoadingBoxRestart
import material.AlertDialogs
import material.ProgressIndicators
import modifiers.Borders
import platform.PlatformLocals
import pooling.PoolingContainerListenerHolder
import popup.HostDisposer
import popup.HostMeasurePolicy
import popup.HostProperties
import popup.HostWindow
import popup.UuidInit
import popupcontent.HostContentLambda
import reactive.ErrorHelper
import recycler.LayoutManager
import restart.RestartLambda
import resultcontract.DefaultMediaType
import runtime.ComposerCompanion
import runtime.RuntimeSingleton
import runtime.Updater
import saveable.SaveableHelpers
import sequences.SequenceBuilderIterator
import shapes.Shapes
import strings.StringJoin
import ui.AlignmentCompanion
import ui.LayoutModifier
import app.order.ComposeDimens
import app.support.SupportUtils
import unit.DensityImpl
import viewcompat.UnhandledKeyEventManager
import viewcompat.ViewCompatHelper
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.PickVisualMediaRequest
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.KeyEventDispatcher
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.TaskCompletionSource
import io.reactivex.internal.util.AtomicThrowable
import io.reactivex.plugins.RxJavaPlugins
import org.reactivestreams.Subscriber

/**
 * Abstract base with a single abstract drag callback; every other member sits in the companion and
 * needs no instance.
 */
abstract class ComposeHelpers {

	/**
	 * Implementations receive the drag target, which may be null, and the drag position as x and
	 * y.
	 */
	abstract fun onDrag(target: DragTarget?, x: Float, y: Float)

	companion object {
		@JvmField
		var context: Context? = null

		// Set after the reflective search for the action bar menu method has run, whether or not
		// it found anything, so a missing method is not searched for again on every menu key.
		@JvmField
		var menuMethodLookedUp: Boolean = false

		// Result of that search; stays null when the action bar class lacks the method, and
		// dispatchKeyEvent then goes straight on to the window.
		@JvmField
		var onMenuKeyEventMethod: Method? = null

		// Same once-only guard for the Dialog key listener field lookup in dispatchKeyEvent.
		@JvmField
		var onKeyListenerLookedUp: Boolean = false

		// The Dialog's private key listener field, already made accessible, or null when the
		// lookup failed.
		@JvmField
		var onKeyListenerField: Field? = null

		@JvmField
		var cachedFlag: Boolean? = null

		// Delegates to AppCompat's process-wide drawable manager singleton instead of calling
		// Context.getDrawable directly.
		@JvmStatic
		fun loadDrawable(context: Context?, resId: Int): Drawable? {
			val manager = AppCompatDrawableManager.get()
			return manager.getDrawable(context, resId)
		}

		// Returns the holder stored under a dedicated view tag, creating and attaching it on the
		// first call, so every later call for the same view returns that same instance.
		@JvmStatic
		fun getPoolingContainerHolder(view: View): PoolingContainerListenerHolder {
			var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
			if (holder == null) {
				holder = PoolingContainerListenerHolder()
				view.setTag(R.id.pooling_container_listener_holder_tag, holder)
			}
			return holder
		}

		@JvmStatic
		fun resolveCursorSegment(textLayout: TextLayoutResult, position: Int): ResolvedTextDirection {
			val input = textLayout.layoutInput
			if (input.text.text.length != 0) {
				val line = textLayout.getLineForOffset(position)
				// A neighbour on the same line means the offset sits inside a bidi run
				if (position != 0 && line == textLayout.getLineForOffset(position - 1) ||
					position != input.text.text.length && line == textLayout.getLineForOffset(position + 1)
				) {
					return textLayout.getBidiRunDirection(position)
				}
			}
			// Reached for empty text, or when neither neighbour shares the offset's line, for
			// example an offset that is alone on its line.
			return textLayout.getParagraphDirection(position)
		}

		// Arithmetic right shift, then the low five bits, so the result is always 0..31 even for
		// negative input. Example: 992 with shift 5 gives 31 and 31, so 31. With shift 6 it gives
		// 15.
		@JvmStatic
		fun extractBits(value: Int, shift: Int): Int {
			return (value shr shift) and 31
		}

		// Builds a lazy iterator around a suspending block. The coroutine is only created here,
		// not started; it first runs when the iterator resumes nextStep.
		@JvmStatic
		fun createStateHolder(block: Function2<Any?, Any?, Any?>): SequenceBuilderIterator {
			val stateHolder = SequenceBuilderIterator()
			// The iterator is both the receiver and the completion, so values the block yields and
			// the block's final completion all report to the same object.
			val job = CoroutineIntrinsics.createUnintercepted(stateHolder, stateHolder, block)
			stateHolder.nextStep = job
			return stateHolder
		}

		// Terminal path of the serialized emitter. Only the caller that moves wip away from 0 may
		// signal, so a terminal event never overlaps an onNext running in emitNext. Example: while
		// emitNext holds wip at 1, this raises it to 2 and returns; emitNext then gets 1 from
		// decrementAndGet and emits the terminal event itself.
		@JvmStatic
		fun completeSubscriber(subscriber: Subscriber<Any?>, wip: AtomicInteger, error: AtomicThrowable) {
			if (wip.getAndIncrement() == 0) {
				// Collapses the recorded errors; null means none were recorded, so the stream
				// completes normally.
				val terminate = ErrorHelper.terminate(error)
				if (terminate != null) {
					subscriber.onError(terminate)
				} else {
					subscriber.onComplete()
				}
			}
		}

		// Records the error. If no onNext is in progress, the combined terminal error is emitted
		// at once; otherwise the running emitNext emits it after its onNext returns. When addError
		// returns false, the error goes to the global RxJavaPlugins handler instead.
		@JvmStatic
		fun emitError(subscriber: Subscriber<Any?>, error: Throwable, wip: AtomicInteger, error_state: AtomicThrowable) {
			if (ErrorHelper.addError(error_state, error)) {
				if (wip.getAndIncrement() == 0) {
					subscriber.onError(ErrorHelper.terminate(error_state))
				}
			} else {
				RxJavaPlugins.onError(error)
			}
		}

		// Emits only when no other signal is in progress. The plain read avoids a CAS while wip is
		// busy, and a failed CAS drops the value rather than queueing it. After onNext, a non-zero
		// decrement result means a terminal call arrived meanwhile, so this thread emits onError
		// or onComplete for it.
		@JvmStatic
		fun emitNext(subscriber: Subscriber<Any?>, value: Any?, wip: AtomicInteger, error: AtomicThrowable) {
			if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
				subscriber.onNext(value)
				if (wip.decrementAndGet() != 0) {
					val terminate = ErrorHelper.terminate(error)
					if (terminate != null) {
						subscriber.onError(terminate)
					} else {
						subscriber.onComplete()
					}
				}
			}
		}

		// Resolves a stateful tint against the merged drawable states of the layout and the icon
		// button, then applies the result as one fixed colour to a mutated icon. It does nothing
		// when the button has no drawable or the list is null or not stateful.
		@JvmStatic
		fun tintEndIconOnState(
			textInputLayout: TextInputLayout,
			checkableImageButton: CheckableImageButton,
			colorStateList: ColorStateList?
		) {
			val drawable = checkableImageButton.drawable
			if (checkableImageButton.drawable != null && colorStateList != null && colorStateList.isStateful) {
				val textInputDrawableState = textInputLayout.drawableState
				val checkableImageButtonDrawableState = checkableImageButton.drawableState
				// Layout states come first, then the button's states are appended. Example: layout
				// [focused] plus button [checked] gives [focused, checked]. The colour is the
				// first list entry whose state spec matches, or the default colour.
				val combinedDrawableState = Arrays.copyOf(
					textInputDrawableState,
					textInputDrawableState.size + checkableImageButtonDrawableState.size
				)
				System.arraycopy(
					checkableImageButtonDrawableState,
					0,
					combinedDrawableState,
					textInputDrawableState.size,
					checkableImageButtonDrawableState.size
				)
				val colorForState = colorStateList.getColorForState(combinedDrawableState, colorStateList.defaultColor)
				// Mutating keeps the tint from reaching other drawables that share the same
				// constant state.
				val mutateDrawable = drawable.mutate()
				DrawableCompat.setTintList(mutateDrawable, ColorStateList.valueOf(colorForState))
				checkableImageButton.setImageDrawable(mutateDrawable)
			}
		}

		// Registers an activity result launcher from Compose. It finds an
		// ActivityResultRegistryOwner and remembers a holder and a ManagedLauncher across
		// recompositions. A DisposableEffect keyed on the registry, the saved launcher key and key
		// does the registering. The launcher key is kept with rememberSaveable, so the same key
		// survives recreation. Throws IllegalStateException when neither the composition local nor
		// any wrapped context supplies an owner.
		@JvmStatic
		fun rememberActivityResultLauncher(
			key: SupportUtils,
			onResult: (Any?) -> Unit,
			composer: Composer,
			i: Int
		): ManagedLauncher {
			composer.startReplaceableGroup(-1408504823)
			Updater.rememberUpdatedState(key, composer)
			// Wrapped as updated state, so the effect can call the newest onResult without being
			// restarted when the lambda changes.
			val currentOnResult = Updater.rememberUpdatedState(onResult, composer)
			val launcherKey = SaveableHelpers.rememberSaveable(arrayOfNulls<Any>(0), null, LauncherKeyInit.instance, composer, 3080, 6) as String
			val registryOwnerLocal = ActivityResultLocals.registryOwner
			composer.startReplaceableGroup(1418020823)
			// The composition local takes priority; the context walk runs only when it yields
			// null.
			var owner = composer.consume(ActivityResultLocals.registryOwner)
			if (owner == null) {
				var baseContext: Context? = composer.consume(LocalContext)
				// Walk the context wrappers until a registry owner is found
				while (true) {
					if (baseContext is ContextWrapper) {
						if (baseContext !is ActivityResultRegistryOwner) {
							// Unwrap one level and test the inner context.
							baseContext = baseContext.baseContext
							continue
						}
					} else {
						// A context that is not a wrapper ends the walk without an owner.
						baseContext = null
					}
					// Holds either the first wrapper that is an owner, or null.
					owner = baseContext as ActivityResultRegistryOwner?
					break
				}
			}
			composer.end(false)
			if (owner == null) {
				throw IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
			}
			val registry = owner.registry()
			// Holder and launcher are remembered in separate groups, so each keeps its identity
			// for the life of this call site. The launcher wraps the holder, and the effect below
			// receives the same holder.
			composer.startReplaceableGroup(-3687241)
			var holderSlot = composer.rememberedValue()
			val empty = ComposerCompanion.Empty
			if (holderSlot === empty) {
				holderSlot = ActivityResultLauncherHolder<Any?>()
				composer.updateRememberedValue(holderSlot)
			}
			composer.end(false)
			val holder = holderSlot as ActivityResultLauncherHolder<Any?>
			composer.startReplaceableGroup(-3687241)
			var launcherSlot = composer.rememberedValue()
			if (launcherSlot === empty) {
				launcherSlot = ManagedLauncher(holder)
				composer.updateRememberedValue(launcherSlot)
			}
			composer.end(false)
			val launcher = launcherSlot as ManagedLauncher
			// Restarts whenever registry, launcherKey or key changes, running the previous
			// effect's dispose first.
			Updater.DisposableEffect(registry, launcherKey, key, LauncherEffect(holder, registry, launcherKey, key, currentOnResult, 2), composer)
			// Closes the replaceable group opened on entry; the inner groups were already closed
			// above.
			composer.end(false)
			return launcher
		}

		// Derives the button's flags from its listeners. It is focusable with either a click
		// listener or the given long-click listener, but clickable and pressable only with a click
		// listener. Example: a long-click listener alone gives focusable true, clickable false,
		// long-clickable true.
		@JvmStatic
		fun updateClickableState(button: CheckableImageButton, onLongClickListener: View.OnLongClickListener?) {
			val animatorMap = ViewCompatHelper.animatorMap
			val hasClickListeners = button.hasOnClickListeners()
			val hasLongClickListener = onLongClickListener != null
			val focusable = hasClickListeners || hasLongClickListener
			button.setFocusable(focusable)
			button.setClickable(hasClickListeners)
			button.setPressable(hasClickListeners)
			button.setLongClickable(hasLongClickListener)
			// 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and _NO, so a button with no
			// listeners is hidden from accessibility services.
			button.setImportantForAccessibility(if (!focusable) 2 else 1)
		}

		// Immutable one-element set; a null element is accepted and becomes the single member.
		@JvmStatic
		fun singletonSet(element: Any?): Set<Any?> {
			val singleton = Collections.singleton(element)
			return singleton
		}

		// Status codes at or below zero complete the task with the result, and any positive code
		// fails it. A failure whose status carries a resolution becomes ResolvableApiException, so
		// the caller can start that resolution; any other failure becomes a plain ApiException.
		@JvmStatic
		fun resolveResult(status: Status, result: Any?, task: TaskCompletionSource<Any?>) {
			if (status.statusCode <= 0) {
				task.setResult(result)
			} else {
				task.setException(if (status.resolution != null) ResolvableApiException(status) else ApiException(status))
			}
		}

		// Scales the bitmap so its longer side is at most maxDimension, never upscaling, then
		// encodes JPEG. Encoding starts at quality 80 and steps down by 7 while the output exceeds
		// 850000 bytes. Qualities tried are 80, 73, 66, 59, 52 and 45; the loop stops after 45
		// even if the output is still larger. A source with zero width or height gives an empty
		// array.
		@JvmStatic
		fun compressBitmapToJpeg(src: Bitmap, maxDimension: Int): ByteArray {
			val width = src.width.toFloat()
			val height = src.height.toFloat()
			if (width <= 0.0f || height <= 0.0f) {
				return ByteArray(0)
			}
			// Example: a 4000x3000 source with maxDimension 1600 gives scale 0.4 and a 1600x1200
			// target. An 800x600 source keeps scale 1.
			val scale = Math.min(maxDimension.toFloat() / maxOf(width, height), 1.0f)
			// Each side is floored and kept at least 1 pixel. createScaledBitmap may return the
			// source itself when the size is unchanged, which is why there is an identity check
			// before recycling.
			val finalBitmap = Bitmap.createScaledBitmap(
				src,
				Math.max(1, Math.floor((width * scale).toDouble()).toInt()),
				Math.max(1, Math.floor((height * scale).toDouble()).toInt()),
				true
			)

			// Lower the JPEG quality until the result fits the size limit
			var quality = 80
			var bytes: ByteArray
			do {
				// A fresh stream for each attempt, so the bytes hold only that attempt's encoding.
				val out = ByteArrayOutputStream()
				finalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
				bytes = out.toByteArray()
				quality -= 7
			} while (bytes.size > 850_000 && quality > 38)

			// Only a bitmap created here is recycled; the caller's source stays usable.
			if (finalBitmap != src) {
				finalBitmap.recycle()
			}
			return bytes
		}

		@JvmStatic
		fun defaultScale(): Density = DensityImpl(1f, 1f)

		// Hosts a composable in a separate window tied to the current view. It builds a HostWindow
		// from the view, density, layout direction and a saved UUID. The host view gets the parent
		// composition context and a content lambda that reads the latest composable. A
		// DisposableEffect keyed on the host disposes it when it leaves composition or is
		// replaced. A SideEffect passes the current content callback, properties and layout
		// direction after each successful composition.
		@JvmStatic
		fun HostWindowContent(
			content: () -> Unit,
			modifier: DialogProperties?,
			composable: ComposableLambda,
			composer: Composer,
			i: Int,
			i2: Int
		) {
			composer.startRestartGroup(-2032877254)
			// Three changed bits per parameter: 4 means changed, 2 means same, and a non-zero
			// value supplied by the caller is kept. The slots are masks 0xE for content, 0x70 for
			// properties and 0x380 for composable.
			var changed = if ((i and 6) == 0) {
				(if (composer.changedInstance(content)) 4 else 2) or i
			} else i
			val defaultsMask = i2 and 2
			// When bit value 2 of i2 is set, the caller omitted properties and HostProperties(7)
			// is substituted below.
			var properties = modifier
			if (defaultsMask != 0) {
				changed = changed or 0x30
			} else if ((i and 0x30) == 0) {
				changed = changed or (if (composer.changed(modifier)) 32 else 16)
			}
			if ((i and 0x180) == 0) {
				changed = changed or (if (composer.changedInstance(composable)) 256 else 128)
			}
			// 0x93 selects each slot's 'same' bit plus bit 0. 146 (0x92) means all three
			// parameters were reported unchanged, so the body may be skipped. Example: changed 2
			// or 16 or 128 = 146 with skipping allowed takes the skip path.
			if ((changed and 0x93) == 146 && composer.getSkipping()) {
				composer.skipToGroupEnd()
			} else {
				if (defaultsMask != 0) {
					properties = HostProperties(7)
				}
				val view = composer.consume(LocalView)
				val density = composer.consume(PlatformLocals.density)
				val layoutDirection = composer.consume(PlatformLocals.layoutDirection)
				val parentContext = Updater.rememberCompositionContext(composer)
				val currentContent = Updater.rememberUpdatedState(composable, composer)
				// A UUID kept with rememberSaveable, so the host window gets the same id after
				// recreation.
				val uuid = SaveableHelpers.rememberSaveable(arrayOfNulls<Any>(0), null, UuidInit.instance, composer, 3072, 6) as UUID
				val hostChanged = composer.changed(view) or composer.changed(density)
				var hostSlot = composer.rememberedValue()
				val empty = ComposerCompanion.Empty
				// Together the two branches create a new host when the view or density changed or
				// the slot is still empty, and otherwise reuse the remembered host. Both creation
				// paths are identical.
				if (hostChanged || hostSlot !== empty) {
					if (hostChanged || hostSlot === empty) {
						val newHost = HostWindow(content, properties, view, layoutDirection, density, uuid)
						val contentLambda = ComposableLambda(HostContentLambda(27, currentContent), true, 488261145)
						val hostView = newHost.hostView
						hostView.setParentCompositionContext(parentContext)
						// The content lambda reads currentContent, so a new composable reaches the
						// existing host without rebuilding it.
						hostView.contentState.value = contentLambda
						hostView.readyToCompose = true
						hostView.createComposition()
						composer.updateRememberedValue(newHost)
						hostSlot = newHost
					}
				} else {
					val newHost = HostWindow(content, properties, view, layoutDirection, density, uuid)
					val contentLambda = ComposableLambda(HostContentLambda(27, currentContent), true, 488261145)
					val hostView = newHost.hostView
					hostView.setParentCompositionContext(parentContext)
					hostView.contentState.value = contentLambda
					hostView.readyToCompose = true
					hostView.createComposition()
					composer.updateRememberedValue(newHost)
					hostSlot = newHost
				}
				val host = hostSlot as HostWindow
				val hostInstanceChanged = composer.changedInstance(host)
				var disposeSlot = composer.rememberedValue()
				// The disposer is re-remembered whenever the host instance changes, so the effect
				// always disposes the host it was created for.
				if (hostInstanceChanged || disposeSlot === empty) {
					disposeSlot = HostDisposer(host, 0)
					composer.updateRememberedValue(disposeSlot)
				}
				Updater.DisposableEffect(host, disposeSlot as (Any?) -> Any?, composer)
				// The window update is rebuilt when the host, content (4 in slot 0xE), properties
				// (32 in slot 0x70) or layout direction changed.
				val updateChanged = composer.changedInstance(host) or ((changed and 0xe) == 4) or
					((changed and 0x70) == 32) or composer.changed(layoutDirection)
				var updateSlot = composer.rememberedValue()
				if (updateChanged || updateSlot === empty) {
					updateSlot = WindowUpdateEffect(host, content, properties, layoutDirection, 22)
					composer.updateRememberedValue(updateSlot)
				}
				Updater.SideEffect(updateSlot as () -> Unit, composer)
			}
			// On restart the call is replayed with the resolved properties and the original flag
			// words.
			val scopeUpdate = composer.endRestartGroup()
			if (scopeUpdate != null) {
				scopeUpdate.updateBlock = RestartLambda(content, properties, composable, i, i2, 6)
			}
		}

		// Dialog for replacing a filter cartridge. It reads the current catalog, finds the housing
		// for payload.housingType and derives an initial cartridge id and capacity. Six pieces of
		// dialog state live in remembered MutableStates: code, capacity, expanded, resource
		// dialog, confirm dialog and pending. The main ConfirmDialog shows ReplaceDialogBody, a
		// nested dialog edits a draft capacity, and an AlertDialog whose content receives
		// replaceHandler appears while confirmDialogState is true. payload2 is the saving flag:
		// while it is true, confirm is disabled and the label changes.
		@JvmStatic
		fun CardReplaceDialog(
			payload: FilterStatusDto,
			payload2: Boolean,
			content: String?,
			onDismiss: () -> Unit,
			replaceHandler: ReplaceHandler?,
			composer: Composer,
			i: Int
		) {
			val policy = RuntimeSingleton.structuralPolicy

			composer.startRestartGroup(-542973529)
			// Each parameter's changed bit is computed here without checking the caller's bits.
			// onDismiss gets nothing here; its slot (1024/2048) comes only from i.
			val changed = i or (if (composer.changed(payload)) 4 else 2) or (if (composer.changed(payload2)) 32 else 16) or
				(if (composer.changed(content)) 256 else 128) or (if (composer.changedInstance(replaceHandler)) 16384 else 8192)

			// 0xB6DB masks bit 0 and the pair of bits of the first five slots. 9362 (0x2492) is
			// every slot's 'same' bit, including 1024 for onDismiss, so the body skips only when
			// the caller passes that bit.
			if ((changed and 0xb6db) != 9362 || !composer.getSkipping()) {
				val catalogState = Updater.collectAsState(FilterCatalogs.catalogFlow, composer)
				val filterCatalog = catalogState.value as FilterCatalogSnapshot
				// A null housing type looks up the empty id. When no housing matches, the
				// cartridge list is empty.
				val model = filterCatalog.findHousingById(payload.housingType ?: "")
				val preview: List<FilterCartridge> = model?.cartridges ?: emptyList()
				// Initial cartridge id: the payload's own id, else the catalog entry with the same
				// name, else the first entry, else the empty string.
				val cartridgeTypeCode = payload.cartridgeId ?: preview.firstOrNull { it.cartridgeName == payload.cartridgeName }?.cartridgeId ?: preview.firstOrNull()?.cartridgeId ?: ""
				// Initial capacity text: the payload capacity when it is positive, truncated to an
				// integer; otherwise the chosen cartridge's default capacity, or empty. Example:
				// 1250.7 becomes "1250", while 0.0 falls through to the catalog default.
				val gallons = (payload.capacityLiters?.takeIf { it > 0.0 })?.toInt()?.toString() ?:
					preview.firstOrNull { it.cartridgeId == cartridgeTypeCode }?.defaultCapacityLiters?.toInt()?.toString() ?: ""

				composer.startReplaceableGroup(-1114451837)
				var codeSlot = composer.rememberedValue()
				val empty = ComposerCompanion.Empty
				// These states are created only on first composition and are not keyed on payload,
				// so a later payload does not reset what the user picked.
				if (codeSlot === empty) {
					codeSlot = Updater.mutableStateOf(cartridgeTypeCode, policy)
					composer.updateRememberedValue(codeSlot)
				}
				val codeState = codeSlot as MutableState<Any?>

				var gallonsSlot = ComposerSteps.nextGroupValue(composer, false, -1114451774)
				if (gallonsSlot === empty) {
					gallonsSlot = Updater.mutableStateOf(gallons, policy)
					composer.updateRememberedValue(gallonsSlot)
				}
				val gallonsState = gallonsSlot as MutableState<Any?>

				var expandedSlot = ComposerSteps.nextGroupValue(composer, false, -1114451714)
				if (expandedSlot === empty) {
					expandedSlot = Updater.mutableStateOf(false, policy)
					composer.updateRememberedValue(expandedSlot)
				}
				val expandedState = expandedSlot as MutableState<Any?>

				var resourceDialogSlot = ComposerSteps.nextGroupValue(composer, false, -1114451652)
				if (resourceDialogSlot === empty) {
					resourceDialogSlot = Updater.mutableStateOf(false, policy)
					composer.updateRememberedValue(resourceDialogSlot)
				}
				val resourceDialogState = resourceDialogSlot as MutableState<Any?>

				var confirmDialogSlot = ComposerSteps.nextGroupValue(composer, false, -1114451594)
				if (confirmDialogSlot === empty) {
					confirmDialogSlot = Updater.mutableStateOf(false, policy)
					composer.updateRememberedValue(confirmDialogSlot)
				}
				val confirmDialogState = confirmDialogSlot as MutableState<Any?>

				var pendingSlot = ComposerSteps.nextGroupValue(composer, false, -1114451537)
				if (pendingSlot === empty) {
					pendingSlot = Updater.mutableStateOf(null, policy)
					composer.updateRememberedValue(pendingSlot)
				}
				val pendingState = pendingSlot as MutableState<Any?>
				composer.end(false)

				// Name of the currently selected cartridge, or a fixed placeholder literal when
				// the code matches no entry.
				val selectedTitle = preview.firstOrNull { it.cartridgeId == codeState.value as String? }?.cartridgeName ?: "Выберите"
				composer.startReplaceableGroup(-1114451357)
				// 32 in the 0x70 slot is payload2's changed bit. The dismiss and close callbacks
				// are rebuilt only then, so they capture the current saving flag.
				val savingChanged = (changed and 0x70) == 32
				var dismissSlot = composer.rememberedValue()
				if (savingChanged || dismissSlot === empty) {
					dismissSlot = SavingAwareDismiss(payload2, onDismiss, 0)
					composer.updateRememberedValue(dismissSlot)
				}
				val dismissAction = dismissSlot as () -> Unit
				composer.end(false)

				val confirmText = if (payload2) { "Сохранение…" } else { "Заменить" }
				// Confirm is disabled while saving.
				val confirmEnabled = !payload2
				composer.startReplaceableGroup(-1114451153)
				var confirmSlot = composer.rememberedValue()
				if (confirmSlot === empty) {
					confirmSlot = ConfirmAction(gallonsState, codeState, pendingState, confirmDialogState, 1)
					composer.updateRememberedValue(confirmSlot)
				}
				val confirmAction = confirmSlot as () -> Unit
				composer.end(false)

				DialogKit.ConfirmDialog(dismissAction, "Замена картриджа", confirmText, confirmEnabled, confirmAction, ComposableLambdas.rememberLambda(-2056213932, ReplaceDialogBody(payload, payload2, content, catalogState, expandedState, preview, selectedTitle, codeState, gallonsState, resourceDialogState, pendingState), composer), composer, 221232, 0)

				composer.startReplaceableGroup(-1114447988)
				// The nested resource dialog exists only while its flag is true. Its surrounding
				// group is opened either way, so slot positions stay aligned.
				if (resourceDialogState.value as Boolean) {
					val currentGallons = gallonsState.value as String?
					composer.startReplaceableGroup(-1114447944)
					// The draft is reset to the committed capacity whenever that capacity changes,
					// and otherwise keeps the user's unsaved edits.
					val gallonsChanged = composer.changed(currentGallons)
					var draftSlot = composer.rememberedValue()
					if (gallonsChanged || draftSlot === empty) {
						draftSlot = Updater.mutableStateOf(gallonsState.value as String?, policy)
						composer.updateRememberedValue(draftSlot)
					}
					val draftState = draftSlot as MutableState<Any?>

					var hideSlot = ComposerSteps.nextGroupValue(composer, false, -1114447828)
					if (hideSlot === empty) {
						hideSlot = HideDialogAction(2, resourceDialogState)
						composer.updateRememberedValue(hideSlot)
					}
					val hideAction = hideSlot as () -> Unit
					composer.end(false)

					composer.startReplaceableGroup(-1114447692)
					val draftChanged = composer.changed(draftState)
					var saveSlot = composer.rememberedValue()
					if (draftChanged || saveSlot === empty) {
						// The save callback is rebuilt when the draft state object changes. It
						// holds the draft, the committed capacity and the dialog flag.
						saveSlot = TripleStateCallback(draftState, gallonsState, resourceDialogState, 2)
						composer.updateRememberedValue(saveSlot)
					}
					val saveAction = saveSlot as () -> Unit
					composer.end(false)

					DialogKit.ConfirmDialog(hideAction, "Ресурс картриджа, л", "Сохранить", false, saveAction, ComposableLambdas.rememberLambda(-1171300497, ResourceFieldContent(19, draftState), composer), composer, 197046, 8)
				}
				composer.end(false)

				// The confirmation alert is composed only while this flag is true. The flag state
				// is shared with ConfirmAction and with the alert's own lambdas.
				if (confirmDialogState.value as Boolean) {
					composer.startReplaceableGroup(-1114447232)
					var closeSlot = composer.rememberedValue()
					if (savingChanged || closeSlot === empty) {
						closeSlot = SavingAwareDismiss(payload2, confirmDialogState, 1)
						composer.updateRememberedValue(closeSlot)
					}
					val closeAction = closeSlot as () -> Unit
					composer.end(false)

					AlertDialogs.AlertDialog(closeAction, ComposableLambdas.rememberLambda(-1886401999, ReplaceDialogLambda(payload2, replaceHandler, gallonsState, confirmDialogState, codeState), composer), null, ComposableLambdas.rememberLambda(334332143, DismissButtonContent(payload2, confirmDialogState, 0), composer), DeviceComposableSingletons.confirmIcon, DeviceComposableSingletons.confirmTitle, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 16276)
				}
			} else {
				composer.skipToGroupEnd()
			}

			val scopeUpdate = composer.endRestartGroup()
			if (scopeUpdate != null) {
				// On restart the call is replayed with the same six arguments and flag word.
				scopeUpdate.updateBlock = ReplaceDialogLambda(payload, payload2, content, onDismiss, replaceHandler, i)
			}
		}

		// New picker request whose media type is set to DefaultMediaType.instance.
		@JvmStatic
		fun defaultMediaRequest(): PickVisualMediaRequest {
			val request = PickVisualMediaRequest()
			request.mediaType = DefaultMediaType.instance
			return request
		}

		// Wraps ScreenFrame.Frame around content built from onBack. It skips only when the flags
		// give 2 under mask 11, meaning onBack is reported the same and bits 0 and 3 are clear,
		// and the composer allows skipping.
		@JvmStatic
		fun DeviceDialogHost(
			onBack: () -> Unit,
			composer: Composer,
			i: Int
		) {
			composer.startRestartGroup(1809444198)
			if ((i and 11) == 2 && composer.getSkipping()) {
				composer.skipToGroupEnd()
			} else {
				ScreenFrame.Frame(null, ComposableLambdas.rememberLambda(-23176979, BackActionLambda(16, onBack), composer), composer, 48, 1)
			}
			val scopeUpdate = composer.endRestartGroup()
			if (scopeUpdate != null) {
				scopeUpdate.updateBlock = BackActionLambda(onBack, i, 17)
			}
		}

		// Emits a layout node by hand, using the box measure policy for
		// AlignmentCompanion.contentAlignment, with a default CircularProgressIndicator inside.
		// Only i == 0 allows skipping; any non-zero flag recomposes the box.
		@JvmStatic
		fun LoadingBox(
			i: Int,
			composer: Composer
		) {
			composer.startRestartGroup(-898327927)
			if (i == 0 && composer.getSkipping()) {
				composer.skipToGroupEnd()
			} else {
				val modifierCompanion: Modifier.Companion = Modifier.Companion
				val fill = androidx.compose.foundation.layout.d_2.c
				modifierCompanion.then(fill)
				val measurePolicy = BoxMeasure.policyFor(AlignmentCompanion.contentAlignment, false)
				val keyHash = composer.compoundKeyHash
				val localMap = composer.getCurrentCompositionLocalMap()
				val materialized = LayoutModifier.materialize(fill, composer)
				val factory = ComposeDimens.nodeFactory
				// Reusable node sequence: create the node when inserting, otherwise reuse the
				// existing one. Then measure policy, locals, key hash and modifier are applied
				// through their setters before children are emitted.
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(factory)
				} else {
					composer.useNode()
				}
				Updater.set(measurePolicy, composer, ComposeDimens.measurePolicySetter)
				Updater.set(localMap, composer, ComposeDimens.localMapSetter)
				val keyHashSetter = ComposeDimens.keyHashSetter
				// The compound key hash is written only on insert or when the stored value
				// differs, which avoids a redundant update on every recomposition.
				if (composer.inserting || composer.rememberedValue() != keyHash) {
					ComposeNodeHelper.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
				}
				Updater.set(materialized, composer, ComposeDimens.modifierSetter)
				ProgressIndicators.CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
				// end(true) closes the node opened by startReusableNode.
				composer.end(true)
			}
			val scopeUpdate = composer.endRestartGroup()
			if (scopeUpdate != null) {
				scopeUpdate.updateBlock = LoadingBoxRestart(i, 0)
			}
		}

		// Card for one device, with an extra border in maintenance mode. The function has no skip
		// path, so every recomposition rebuilds the card, and the restart block passes the same
		// arguments.
		@JvmStatic
		fun DeviceCard(
			deviceDto: DeviceDto,
			isMaintenanceMode: Boolean,
			handler: DeviceActionHandler,
			composer: Composer,
			i: Int
		) {
			composer.startRestartGroup(81883641)
			val deviceKey = deviceDto.id
			composer.startReplaceableGroup(-1311230765)
			// The expanded state is keyed on the device id. It resets to false when this call site
			// starts showing a different device, so the new device starts collapsed.
			val keyChanged = composer.changed(deviceKey)
			var expandedSlot = composer.rememberedValue()
			if (keyChanged || expandedSlot === ComposerCompanion.Empty) {
				expandedSlot = Updater.mutableStateOf(false, RuntimeSingleton.structuralPolicy)
				composer.updateRememberedValue(expandedSlot)
			}
			val expandedState = expandedSlot as MutableState<Any?>
			composer.end(false)

			// Maintenance mode uses a fixed ARGB colour for a border of width value 2 on a rounded
			// shape of value 12. Otherwise no border is added and the colour stays unspecified.
			val borderColor = if (isMaintenanceMode) {
				ColorKit.fromArgb(0xFFE53935L)
			} else {
				ColorConstants.unspecified
			}

			val shape = Shapes.rounded(12)
			val companion: Modifier = Modifier.Companion
			SupportUtils.Card(androidx.compose.foundation.layout.d_2.e(companion, 1f).then(if (isMaintenanceMode) {
				Borders.border(companion, 2, borderColor, shape)
			} else {
				companion
			}), null, 0L, ComposableLambdas.rememberLambda(474266493, DeviceCardBody(expandedState, deviceDto, isMaintenanceMode, handler), composer), composer, 3072, 6)

			val scopeUpdate = composer.endRestartGroup()
			if (scopeUpdate != null) {
				scopeUpdate.updateBlock = DeviceCardRestart(deviceDto, isMaintenanceMode, handler, i, 0)
			}
		}

		// Raw bits of val1 go in the high 32 bits and raw bits of val2 in the low 32. The mask
		// stops val2's sign extension from overwriting the high half. Example: (1f, 2f) gives
		// 0x3F800000_40000000.
		@JvmStatic
		fun packFloats(val1: Float, val2: Float): Long {
			return (java.lang.Float.floatToRawIntBits(val1).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(val2).toLong() and 4294967295L)
		}

		// Emits a layout node with HostMeasurePolicy and the given modifier, then composes content
		// inside it.
		@JvmStatic
		fun BoxContent(
			modifier: Modifier,
			content: ComposableLambda,
			composer: Composer,
			i: Int
		) {
			composer.startRestartGroup(-1177876616)
			val modifierChanged = if ((i and 6) == 0) {
				(if (composer.changed(modifier)) 4 else 2) or i
			} else i
			val changed = if ((i and 48) == 0) {
				modifierChanged or (if (composer.changedInstance(content)) 32 else 16)
			} else modifierChanged
			// 19 (0x13) picks bit 0 and both 'same' bits. 18 means modifier and content were both
			// reported unchanged.
			if ((changed and 19) == 18 && composer.getSkipping()) {
				composer.skipToGroupEnd()
			} else {
				val measurePolicy = HostMeasurePolicy.instance
				val keyHash = composer.compoundKeyHash
				val localMap = composer.getCurrentCompositionLocalMap()
				val materialized = LayoutModifier.materialize(modifier, composer)
				val factory = ComposeDimens.nodeFactory
				// The net effect is that content's changed bits (slot 0x70) are moved down to the
				// first slot for invokeAndEnd, and 6 fills the low bits of flags. Example: changed
				// 0x22 gives flags 262, and 4 is passed on.
				val flags = (((((changed shl 3) and 0x70) or (((changed shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6

				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(factory)
				} else {
					composer.useNode()
				}
				Updater.set(measurePolicy, composer, ComposeDimens.measurePolicySetter)
				Updater.set(localMap, composer, ComposeDimens.localMapSetter)
				val keyHashSetter = ComposeDimens.keyHashSetter
				if (composer.inserting || composer.rememberedValue() != keyHash) {
					ComposeNodeHelper.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
				}
				Updater.set(materialized, composer, ComposeDimens.modifierSetter)
				ComposerSteps.invokeAndEnd((flags shr 6) and 0xe, content, composer, true)
			}
			val scopeUpdate = composer.endRestartGroup()
			if (scopeUpdate != null) {
				scopeUpdate.updateBlock = BoxRestart(modifier, content, i, 1)
			}
		}

		// Composes one lazy layout item. It wraps ItemContentLambda for index i in
		// SaveableStateHolder.Provider, keyed by composable, so saved state is kept per key.
		// content must be a SaveableStateHolder, otherwise the cast throws ClassCastException.
		@JvmStatic
		fun ComposeItem(
			value: LazyLayoutItemProvider,
			content: Any?,
			i: Int,
			composable: Any?,
			composer: Composer,
			i2: Int
		) {
			composer.startRestartGroup(1439843069)
			val valueChanged = if ((i2 and 6) == 0) {
				(if (composer.changed(value)) 4 else 2) or i2
			} else i2
			val contentChanged = if ((i2 and 48) == 0) {
				valueChanged or (if (composer.changed(content)) 32 else 16)
			} else valueChanged
			val indexChanged = if ((i2 and 384) == 0) {
				contentChanged or (if (composer.changed(i)) 256 else 128)
			} else contentChanged
			val composer3 = if ((i2 and 3072) == 0) {
				indexChanged or (if (composer.changed(composable)) 2048 else 1024)
			} else indexChanged

			// 1171 (0x493) picks bit 0 and the four 'same' bits; 1170 means value, content, i and
			// composable all reported unchanged.
			if ((composer3 and 1171) == 1170 && composer.getSkipping()) {
				composer.skipToGroupEnd()
			} else {
				(content as SaveableStateHolder).Provider(composable, ComposableLambdas.composableLambda(980966366, ItemContentLambda(i, value, composable), composer), composer, 48)
			}

			val scopeUpdate = composer.endRestartGroup()
			if (scopeUpdate != null) {
				scopeUpdate.updateBlock = RestartLambda(value, content, i, composable, i2)
			}
		}

		// Inclusive on all four edges, so a point on the border counts as inside. A rect with left
		// greater than right contains no point.
		@JvmStatic
		fun isPointInRect(bounds: androidx.compose.ui.geometry.Rect, x: Float, y: Float): Boolean {
			return x <= bounds.right && bounds.left <= x && y <= bounds.bottom && bounds.top <= y
		}

		// Returns a new array two elements longer, with o1 and o2 at index and index+1 and the
		// later elements shifted right. index may range from 0 to size. Example: [a,b,c] at 1
		// gives [a,o1,o2,b,c].
		@JvmStatic
		fun insertPair(array: Array<out Any?>, index: Int, o1: Any?, o2: Any?): Array<Any?> {
			val result = arrayOfNulls<Any>(array.size + 2)
			array.copyInto(result, 0, 0, index)
			array.copyInto(result, index + 2, index, array.size)
			result[index] = o1
			result[index + 1] = o2
			return result
		}

		// Drops the elements at index and index+1, so index must be at most size-2. Example:
		// [a,b,c,d] at 1 gives [a,d].
		@JvmStatic
		fun removePair(array: Array<out Any?>, index: Int): Array<Any?> {
			val result = arrayOfNulls<Any>(array.size - 2)
			array.copyInto(result, 0, 0, index)
			array.copyInto(result, index, index + 2, array.size)
			return result
		}

		// Drops the element at index. Example: [a,b,c] at 0 gives [b,c]. An empty input throws,
		// because the new size would be negative.
		@JvmStatic
		fun removeAt(array: Array<out Any?>, index: Int): Array<Any?> {
			val result = arrayOfNulls<Any>(array.size - 1)
			array.copyInto(result, 0, 0, index)
			array.copyInto(result, index, index + 1, array.size)
			return result
		}

		// Maps an index to a scale type. 4 and any unlisted value fall through to CENTER; for
		// example 5 gives CENTER_CROP.
		@JvmStatic
		fun toScaleType(index: Int): ImageView.ScaleType {
			return when (index) {
				0 -> ImageView.ScaleType.FIT_XY
				1 -> ImageView.ScaleType.FIT_START
				2 -> ImageView.ScaleType.FIT_CENTER
				3 -> ImageView.ScaleType.FIT_END
				5 -> ImageView.ScaleType.CENTER_CROP
				6 -> ImageView.ScaleType.CENTER_INSIDE
				else -> ImageView.ScaleType.CENTER
			}
		}

		// Unlike tintEndIconOnState, this mutates the drawable whenever one is present. A null or
		// non-stateful list is applied unchanged, and null removes the tint. A blend mode, when
		// given, is set too.
		@JvmStatic
		fun applyEndIconTint(
			textInputLayout: TextInputLayout,
			checkableImageButton: CheckableImageButton,
			colorStateList: ColorStateList?,
			porter_difff_mode: PorterDuff.Mode?
		) {
			var drawable = checkableImageButton.drawable
			if (drawable != null) {
				drawable = drawable.mutate()
				if (colorStateList != null && colorStateList.isStateful) {
					val textInputDrawableState = textInputLayout.drawableState
					val checkableImageButtonDrawableState = checkableImageButton.drawableState
					val combinedDrawableState = Arrays.copyOf(
						textInputDrawableState,
						textInputDrawableState.size + checkableImageButtonDrawableState.size
					)
					System.arraycopy(
						checkableImageButtonDrawableState,
						0,
						combinedDrawableState,
						textInputDrawableState.size,
						checkableImageButtonDrawableState.size
					)
					val resolvedColor = colorStateList.getColorForState(combinedDrawableState, colorStateList.defaultColor)
					DrawableCompat.setTintList(drawable, ColorStateList.valueOf(resolvedColor))
				} else {
					DrawableCompat.setTintList(drawable, colorStateList)
				}
				if (porter_difff_mode != null) {
					DrawableCompat.setTintMode(drawable, porter_difff_mode)
				}
			}
			// mutate may return the same instance or a new one; only a new instance has to be
			// installed on the button.
			if (checkableImageButton.drawable !== drawable) {
				checkableImageButton.setImageDrawable(drawable)
			}
		}

		// Calls build on the backing storage, then returns the builder itself when it has
		// elements. An empty result becomes the shared EMPTY instance instead.
		@JvmStatic
		fun orEmptyState(incomingState: SetBuilder): SetBuilder {
			val backing = incomingState.backing
			backing.build()
			return if (backing.length > 0) {
				incomingState
			} else {
				SetBuilder.EMPTY
			}
		}

		// Computes a bottom amount in dp and returns the modifier produced from it, with zeros for
		// the other three values. While the IME is showing, the amount is how far this view
		// extends below the visible window frame. Otherwise it is the navigation bar inset when
		// bit 0 of i is set, or 0.
		@JvmStatic
		fun bottomInsetPadding(
			modifier: Modifier,
			composer: Composer,
			i: Int
		): Modifier {
			composer.startReplaceableGroup(1733077811)
			val includeNavigationBar = (i and 1) != 0
			composer.startReplaceableGroup(1228611065)
			val view = composer.consume(LocalView)
			val density = composer.consume(PlatformLocals.density)
			val imeBottom = InsetsHolderCompanion.current(composer).ime.currentInsets().bottom
			val navigationBottom = InsetsHolderCompanion.current(composer).navigationBars.currentInsets().bottom
			val result: Float
			if (imeBottom <= 0) {
				result = if (includeNavigationBar) density.toDp(navigationBottom) else 0.0f
				composer.end(false)
			} else {
				// Part of the view hidden below the visible window frame
				val rect = Rect()
				view.getWindowVisibleDisplayFrame(rect)
				val intArray = IntArray(2)
				view.getLocationOnScreen(intArray)
				val top = intArray[1]
				// Example: a view whose top is at 200 px with height 1800 and a visible frame
				// ending at 1400 overlaps by 600 px, which is converted to dp. A negative overlap,
				// where the view ends above the frame, becomes 0.
				val overlap = view.height + top - rect.bottom
				result = density.toDp(if (overlap < 0) 0 else overlap)
				composer.end(false)
			}
			val mod = androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 0.0f, 0.0f, result, 7)
			composer.end(false)
			return mod
		}

		// Scrollbar extent. Without smooth scrolling it is the number of positions from startView
		// to upperBound, inclusive. With smooth scrolling it is the pixel span between their
		// decorated edges, capped at the total space. Example: positions 4 and 9 give 6. No
		// children, no items or a missing view give 0.
		@JvmStatic
		fun countVisibleItems(
			recyclerView: RecyclerView.State,
			orientationHelper: OrientationHelper,
			startView: View?,
			upperBound: View?,
			layoutState: LayoutManager,
			boolean: Boolean
		): Int {
			if (layoutState.getChildCount() != 0 && recyclerView.getItemCount() != 0 && startView != null && upperBound != null) {
				if (!boolean) {
					return Math.abs(LayoutManager.getPosition(startView) - LayoutManager.getPosition(upperBound)) + 1
				}
				val extent = orientationHelper.getDecoratedEnd(upperBound) - orientationHelper.getDecoratedStart(startView)
				return Math.min(orientationHelper.getTotalSpace(), extent)
			}
			return 0
		}

		// Scrollbar offset. Without smooth scrolling it is the count of items before the visible
		// range. With smooth scrolling, that count is multiplied by the average visible item size,
		// plus how far the first view has scrolled past the start padding.
		@JvmStatic
		fun computeScrollOffset(
			state: RecyclerView.State,
			orientationHelper: OrientationHelper,
			startView: View?,
			endView: View?,
			layoutManager: LayoutManager,
			smoothScrollbar: Boolean,
			reverseLayout: Boolean
		): Int {
			if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startView != null && endView != null) {
				val minPosition = Math.min(LayoutManager.getPosition(startView), LayoutManager.getPosition(endView))
				val maxPosition = Math.max(LayoutManager.getPosition(startView), LayoutManager.getPosition(endView))
				// With reverseLayout the items are counted from the end. Example: 50 items with
				// last visible position 14 give 50 - 14 - 1 = 35. Otherwise the count is the
				// lowest visible position.
				val itemsBefore = if (reverseLayout) {
					Math.max(0, state.getItemCount() - maxPosition - 1)
				} else {
					Math.max(0, minPosition)
				}
				if (!smoothScrollbar) {
					return itemsBefore
				}
				// Example: items 10 to 14 spanning 500 px average 100 px each. With startView
				// starting at -30 and a start padding of 0, the offset is 10 * 100 + 30 = 1030.
				return Math.round(
					itemsBefore *
						(Math.abs(orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView)).toFloat() /
							(Math.abs(LayoutManager.getPosition(startView) - LayoutManager.getPosition(endView)) + 1)) +
						(orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startView))
				)
			}
			return 0
		}

		// Scrollbar range: the plain item count, or with smooth scrolling the estimated total
		// length, which is average visible item size times item count. Example: 5 visible items
		// over 500 px with 50 items give 5000. No children, no items or a missing view give 0.
		@JvmStatic
		fun computeScrollRange(
			state: RecyclerView.State,
			orientationHelper: OrientationHelper,
			startView: View?,
			endView: View?,
			layoutManager: LayoutManager,
			smoothScrollbar: Boolean
		): Int {
			if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startView != null && endView != null) {
				if (!smoothScrollbar) {
					return state.getItemCount()
				}
				return ((orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView)).toFloat() /
					(Math.abs(LayoutManager.getPosition(startView) - LayoutManager.getPosition(endView)) + 1) *
					state.getItemCount()).toInt()
			}
			return 0
		}

		// Handles unhandled key events before API 28; on 28 and later it always returns false. It
		// keeps a per-view manager in a view tag, ignores a repeat of the event it saw last, and
		// looks up the view captured for this key code. It returns true once a captured reference
		// exists.
		@JvmStatic
		fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
			val animatorMap = ViewCompatHelper.animatorMap
			if (Build.VERSION.SDK_INT < 28) {
				val listenerViews = UnhandledKeyEventManager.viewsWithListeners
				var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyEventManager?
				var reference: Reference<*>? = null
				if (manager == null) {
					manager = UnhandledKeyEventManager()
					manager.viewsContainingListeners = null
					manager.capturedKeys = null
					manager.lastDispatchedEvent = null
					view.setTag(R.id.tag_unhandled_key_event_manager, manager)
				}
				val lastEvent = manager.lastDispatchedEvent
				// The same KeyEvent object can reach this more than once. The weak reference to
				// the last one lets repeats fall through without holding the event in memory.
				if (lastEvent == null || lastEvent.get() !== event) {
					manager.lastDispatchedEvent = WeakReference(event)
					if (manager.capturedKeys == null) {
						manager.capturedKeys = SparseArray()
					}
					val capturedKeys = manager.capturedKeys
					// Action 1 is KeyEvent.ACTION_UP, so the capture for this key is removed as
					// the key is released.
					if (event.action == 1) {
						val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
						if (indexOfKey >= 0) {
							reference = capturedKeys.valueAt(indexOfKey) as WeakReference<*>
							capturedKeys.removeAt(indexOfKey)
						}
					}
					if (reference == null) {
						reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
					}
					if (reference != null) {
						val target = reference.get() as View?
						if (target != null && target.isAttachedToWindow) {
							val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
							if (listeners != null) {
								val last = listeners.size - 1
								if (last >= 0) {
									// No listener implementation exists, so any registered entry fails the cast
									listeners[last]!!.javaClass
									throw ClassCastException()
								}
							}
						}
						return true
					}
				}
			}
			return false
		}

		// Routes a key event in the order an Activity or Dialog would. From API 28 the component's
		// superDispatchKeyEvent is called directly. Below that, an Activity gets the user
		// interaction callback, then the menu key goes to the action bar, then the window, the
		// unhandled-key hook and finally KeyEvent.dispatch. A Dialog's private key listener gets
		// the first chance instead; any other callback tries the view hook, then the component.
		@JvmStatic
		fun dispatchKeyEvent(component: KeyEventDispatcher.Component?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
			var handled = false
			if (component != null) {
				// A null component returns false at once, whatever the API level.
				if (Build.VERSION.SDK_INT >= 28) {
					return component.superDispatchKeyEvent(event)
				}
				val isActivity = callback is Activity
				val state: KeyEvent.DispatcherState? = null
				var result = true
				if (isActivity) {
					val activity = callback
					activity.onUserInteraction()
					val window = activity.window
					if (window.hasFeature(8)) {
						val actionBar = activity.actionBar
						if (event.keyCode == 82 && actionBar != null) {
							// The reflective lookup runs once. A missing method leaves
							// onMenuKeyEventMethod null with the flag set, so later menu keys go
							// straight to the window.
							if (!menuMethodLookedUp) {
								try {
									onMenuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
								} catch (e: NoSuchMethodException) {
								}
								menuMethodLookedUp = true
							}
							val method = onMenuKeyEventMethod
							if (method != null) {
								try {
									val invoked = method.invoke(actionBar, event)
									if (invoked != null) {
										handled = invoked as Boolean
									}
								} catch (e: IllegalAccessException) {
								} catch (e: InvocationTargetException) {
								}
							}
							// result is still true here, so a menu key that the action bar handled
							// is reported as consumed.
							if (handled) {
								return result
							}
						}
					}
					if (!window.superDispatchKeyEvent(event)) {
						val decorView = window.decorView
						if (!ViewCompatHelper.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
							// KeyEvent.dispatch calls the activity's key callbacks, using the
							// decor view's dispatcher state when a decor view exists.
							result = event.dispatch(activity, if (decorView != null) decorView.keyDispatcherState else state, activity)
						}
					}
					return result
				}
				if (callback is Dialog) {
					val dialog = callback
					// Same once-only pattern for the Dialog field. On failure the field stays null
					// and the listener is treated as absent.
					if (!onKeyListenerLookedUp) {
						try {
							val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
							onKeyListenerField = field
							field.isAccessible = true
						} catch (e: NoSuchFieldException) {
						}
						onKeyListenerLookedUp = true
					}
					val field = onKeyListenerField
					val listener: DialogInterface.OnKeyListener? = if (field != null) {
						try {
							field.get(dialog) as DialogInterface.OnKeyListener?
						} catch (e: IllegalAccessException) {
							null
						}
					} else {
						null
					}
					// A listener that returns true consumes the event and result stays true;
					// otherwise the window, then the dialog's own key callbacks get the event.
					if (listener == null || !listener.onKey(dialog, event.keyCode, event)) {
						val window = dialog.window!!
						if (!window.superDispatchKeyEvent(event)) {
							val decorView = window.decorView
							if (!ViewCompatHelper.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
								result = event.dispatch(dialog, if (decorView != null) decorView.keyDispatcherState else state, dialog)
							}
						}
					}
					return result
				}
				// Neither an Activity nor a Dialog: true if either the view hook or the component
				// consumes the event.
				if (view != null && ViewCompatHelper.dispatchUnhandledKeyEventBeforeCallback(view, event) || component.superDispatchKeyEvent(event)) {
					return true
				}
			}
			return false
		}

		// Builds a new config with new lists on every call. It holds one valve brand with sixteen
		// model codes, four size strings, six display strings, eight ascending salt tank sizes
		// from 25 to 750, three oxidizer media and six default stage names.
		@JvmStatic
		fun defaultWizardConfig(): DeviceWizardConfigDto {
			return DeviceWizardConfigDto(
				listOf(
					ValveBrandOptionDto(
						listOf(
							"F116Q1", "F116Q3", "F117Q1", "F117Q3", "F68Q", "F65B1", "F65B3", "F67B1", "F67B3", "F71B",
							"F63P1", "F63P3", "F65P", "F67P1", "F68P1", "F69P"
						)
					)
				),
				listOf("8\u044544", "10\u044544", "10\u044554", "12\u044552"),
				listOf(
					"\u0411\u0430\u0440\u044c\u0435\u0440 \u0423\u043b\u044c\u0442\u0440\u0430\u043c\u0438\u043a\u0441 R",
					"\u0411\u0430\u0440\u044c\u0435\u0440 \u0423\u043b\u044c\u0442\u0440\u0430\u043c\u0438\u043a\u0441 P",
					"\u0411\u0430\u0440\u044c\u0435\u0440 \u0423\u043b\u044c\u0442\u0440\u0430\u043c\u0438\u043a\u0441 C",
					"\u042d\u043a\u043e\u0434\u0430\u0440 Greenmix A",
					"\u042d\u043a\u043e\u0434\u0430\u0440 Greenmix B",
					"\u042d\u043a\u043e\u0434\u0430\u0440 Greenmix C"
				),
				saltTankOptions = listOf(25, 70, 100, 150, 200, 250, 400, 750),
				oxidizerMedias = listOf(
					OxidizerMediaDto("\u041a\u0432\u0430\u0440\u0446 \u043e\u043a\u0430\u0442\u0430\u043d\u043d\u044b\u0439 2\u20135 \u043c\u043c"),
					OxidizerMediaDto("\u0421\u043e\u0440\u0431\u0435\u043d\u0442 \u041c\u0421 (0.7\u20132.0)"),
					OxidizerMediaDto("\u0421\u043e\u0440\u0431\u0435\u043d\u0442 Iron X")
				),
				defaultRegenStageNames = listOf(
					"\u0411\u044b\u0441\u0442\u0440\u0430\u044f \u043f\u0440\u043e\u043c\u044b\u0432\u043a\u0430",
					"\u041c\u0435\u0434\u043b\u0435\u043d\u043d\u0430\u044f \u043f\u0440\u043e\u043c\u044b\u0432\u043a\u0430",
					"\u041e\u0431\u0440\u0430\u0442\u043d\u0430\u044f \u043f\u0440\u043e\u043c\u044b\u0432\u043a\u0430",
					"\u0417\u0430\u0441\u043e\u043b",
					"\u041c\u0435\u0434\u043b\u0435\u043d\u043d\u0430\u044f \u043f\u0440\u043e\u043c\u044b\u0432\u043a\u0430 (\u0441\u043e\u043b\u044c)",
					"\u0424\u0438\u043d\u0430\u043b\u044c\u043d\u0430\u044f \u043f\u0440\u043e\u043c\u044b\u0432\u043a\u0430"
				)
			)
		}

		// Formats the integer with the ru-RU integer format with grouping turned on, then appends
		// a fixed suffix literal. A new NumberFormat is made for each call, so no instance is
		// shared between callers.
		@JvmStatic
		fun formatRubles(value: Int): String {
			val integerInstance = NumberFormat.getIntegerInstance(Locale("ru", "RU"))
			integerInstance.isGroupingUsed = true
			return StringJoin.concat(integerInstance.format(value), " \u20bd")
		}
	}
}
