/*
 * Keeps two untyped slots, primary and secondary, plus a kind tag, and implements many unrelated
 * interfaces on top of them. Each constructor fills the slots with different objects, and each
 * method casts them to the types it needs, so a method only works on an instance built for it;
 * other instances fail with ClassCastException. The Rx observer callbacks branch on kind, with 10,
 * 13 and 16 as the special cases. The IntArray methods keep a -1-filled array in primary and shift
 * the RangeMarker list in secondary to match.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import androidx.work.impl.WorkDatabase_Impl
import checks.NullChecks
import app.shared.ClientBuilder
import client.ProcessLock
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import app.tracking.RoomQuery
import disposables.DisposeHandle
import disposables.DisposeHandles
import errors.CompositeError
import flowimpl.UpstreamFlow
import flows.CollectorTransform
import flows.ForwardingCollector
import flows.ValueCollector
import flows.ValueFlow
import functions.Mapper
import functions.PairConsumer
import functions.PairMapper
import gesture.PriorityTaskRunner
import gesture.RunContinuation
import holders.InstanceHolder
import inject.InstanceProvider
import input.MutationBlock
import input.MutationRunner
import keys.KeyExtractor
import lists.ItemList
import lists.ItemListProcessor
import maybe.DisposeSlot
import mutation.MutationPriority
import mutation.MutationTask
import ops.ServiceConfig
import ops.ValueOnComplete
import options.ClientOptions
import providers.ConfigProvider
import ranges.RangeMarker
import registry.TaskRegistry
import remote.RemoteService
import requests.RemoteRequest
import rpc.RpcClient
import rpc.RpcExecutor
import rpc.RpcFollowUp
import services.ContextService
import single.ErrorPeekSingle
import tasks.TaskCompleteListener
import tasks.TaskContinuation
import tasks.TaskHandle
import tasks.TaskStep
import ui.Adapter
import util.Errors
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.WeakHashMap
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import com.google.android.gms.tasks.TaskCompletionSource
import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

class MultiModeHandler : ItemListProcessor, TaskContinuation, TaskCompleteListener, ValueFlow, PairConsumer, CompletableObserver,
    Mapper, InstanceProvider, MaybeObserver<Any?>, PriorityTaskRunner, SingleObserver<Any?>, TaskStep {

    /**
     * Fixed at construction; the onError, onSubscribe, onSuccess and onComplete callbacks choose
     * their branch from it.
     */
    @JvmField
    val kind: Int
    /**
     * What this holds depends entirely on the constructor used; methods cast it without checking.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(mode: Int, first: Any?, second: Any?) {
        kind = mode
        primary = first
        secondary = second
    }

    constructor(mode: Int) {
        kind = mode
        // Mode 3 leaves both slots null, which the IntArray methods read as "no array yet". Mode 6
        // makes the two weak, synchronized maps that notifyListeners snapshots.
        when (mode) {
            3 -> {}
            6 -> {
                primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            else -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
        }
    }

    // kind == 15
    constructor(context: Context) {
        this.kind = 15
        this.primary = ClientBuilder(context, ClientOptions.DEFAULT)
        // one lock per process, created on first use
        val lock: ProcessLock?
        synchronized(ProcessLock::class.java) {
            if (ProcessLock.instance == null) {
                ProcessLock.instance = ProcessLock(context.applicationContext, 0)
            }
            lock = ProcessLock.instance
        }
        this.secondary = lock
    }

    // kind == 2
    constructor(lifecycleAwareReceiver: KeyExtractor) {
        this.kind = 2
        this.primary = lifecycleAwareReceiver
        // This map is reused by process as a per-key counter and is cleared at the start of every
        // call.
        this.secondary = LinkedHashMap<Any, Any>()
    }

    // kind == 14
    constructor(eventManager: MutationRunner) {
        kind = 14
        secondary = eventManager
        // The runner is kept in secondary because runTask reads it from there.
        primary = Adapter(1, eventManager)
    }

    constructor(workDatabase: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = workDatabase
        // getDependentWorkIds reads the database back from primary.
        this.secondary = ListConsumer(workDatabase, 0)
    }

    constructor(source: SingleSource<Any?>, observer: SingleObserver<Any?>, mode: Int) {
        kind = mode
        secondary = source
        // The caller picks kind, which decides how the Rx callbacks route to this observer.
        primary = observer
    }

    override fun execute() {
        val service = primary as RemoteService
        val request = secondary as RemoteRequest
        try {
            // A fresh completion source is passed and never kept, so the call's outcome is not
            // observed here.
            service.call(request, true, TaskCompletionSource<Any?>())
        } catch (e: RemoteException) {
        }
    }

    override fun accept(map: Any?, value: Any?) {
        (map as MutableMap<Any?, Any?>).put((secondary as Mapper).apply(value), (primary as Mapper).apply(value))
    }

    override fun apply(value: Any?): Any? {
        // Secondary is always the fixed first argument to the pair mapper in primary.
        return (primary as PairMapper).apply(secondary, value)
    }

    override fun process(list: ItemList) {
        val counts = secondary as LinkedHashMap<Any?, Int>
        // Counts start fresh each call, so the limit applies within one list only. Example: nine
        // items with the same key keep the first seven in iteration order and drop the last two.
        counts.clear()
        val iterator = list.items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val key = (primary as KeyExtractor).keyOf(item)
            val count = counts[key] ?: 0
            // at most seven items are kept per key
            if (count == 7) {
                // Removing through the iterator keeps the ongoing iteration valid. The count stays
                // at 7, so every later match is removed as well.
                iterator.remove()
                continue
            }
            counts[key] = count + 1
        }
    }

    override fun areSame(first: Any?, second: Any?): Boolean {
        val extractor = primary as KeyExtractor
        // Keys are compared with equals, and two null keys count as the same.
        return extractor.keyOf(first) == extractor.keyOf(second)
    }

    override fun runTask(task: MutationTask, continuation: RunContinuation): Any? {
        val runner = secondary as MutationRunner
        val block = MutationBlock(this, task, null)
        // The task is wrapped with this handler and run at UserInput priority.
        val result = runner.run(MutationPriority.UserInput, block, continuation)
        // The suspension marker must be passed up unchanged so the caller suspends. Any other
        // result from the runner is replaced by Unit.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun collect(collector: ValueCollector, continuation: Continuation<Any?>): Any? {
        val ref = kotlin.jvm.internal.b0_2()
        // The downstream collector is wrapped so the transform held in secondary sits between the
        // upstream flow and the caller.
        val result = (primary as UpstreamFlow).collect(
            ForwardingCollector(ref, collector, secondary as CollectorTransform, 0), continuation
        )
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    fun ensureCapacity(minSize: Int) {
        var slots = primary as IntArray?
        if (slots == null) {
            // The first allocation has at least 11 slots, for example 11 when minSize is 4. The
            // value -1 marks an empty slot.
            slots = IntArray(Math.max(minSize, 10) + 1)
            primary = slots
            Arrays.fill(slots, -1)
            return
        }
        if (minSize >= slots.size) {
            var length = slots.size
            // The length doubles until it exceeds minSize. Example: 11 slots with minSize 30 grows
            // to 22 and then 44.
            while (length <= minSize) {
                length *= 2
            }
            val grown = IntArray(length)
            primary = grown
            System.arraycopy(slots, 0, grown, 0, slots.size)
            val resized = primary as IntArray
            // Only the new tail is set to -1; the copied prefix keeps its values.
            Arrays.fill(resized, slots.size, resized.size, -1)
        }
    }

    fun getDependentWorkIds(prerequisiteId: String?): ArrayList<String?> {
        val database = primary as WorkDatabase_Impl
        val statement = RoomQuery
            .acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        if (prerequisiteId == null) {
            // In SQL, prerequisite_id = NULL matches no rows, so a null id returns an empty list.
            statement.bindNull(1)
        } else {
            statement.bindString(1, prerequisiteId)
        }
        database.assertNotSuspendingTransaction()
        val cursor = database.query(statement)
        return try {
            val workSpecIds = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                // A NULL column is kept as a null entry instead of being skipped.
                workSpecIds.add(if (cursor.isNull(0)) null else cursor.getString(0))
            }
            workSpecIds
        } finally {
            // The cursor is closed and the statement released even if reading throws.
            cursor.close()
            statement.release()
        }
    }

    override fun get(): Any? {
        val context = (primary as InstanceHolder).instance as Context
        val config = (secondary as ConfigProvider).get()
        // A new service is built on each call, using the holder's current instance and the
        // provider's current config.
        return ContextService(context, config as ServiceConfig)
    }

    override fun then(task: TaskHandle): Any? {
        val client = primary as RpcClient
        val extras = secondary as Bundle?
        if (!task.isSuccessful()) {
            return task
        }
        val bundle = task.getResult() as Bundle?
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            client.send(extras).continueWith(RpcExecutor.INSTANCE, RpcFollowUp.INSTANCE)
        } else {
            task
        }
    }

    fun launchIntent(context: Context, uri: Uri?) {
        (primary as Intent).data = uri
        context.startActivity((primary as Intent) as Intent, (secondary as Bundle?) as Bundle?)
        return
    }

    fun insertRange(start: Int, count: Int) {
        // Nothing happens if no array exists yet or start is past its end.
        if (((primary as IntArray?) != null) && start < (primary as IntArray).size) {
            val end = start + count
            ensureCapacity(end)
            val slots = primary as IntArray
            // Slots from start move up by count, and values pushed past the end are dropped.
            // Example: 11 slots, start 2, count 3 moves [2,8) to [5,11) and then clears [2,5).
            System.arraycopy(
                slots, start, slots, end,
                slots.size - start - count
            )
            Arrays.fill(primary as IntArray, start, end, -1)
            (secondary as ArrayList<RangeMarker?>?)?.let {
                // Every marker at or after start moves up by count; markers before start stay
                // where they are.
                for (index in it.size - 1 downTo 0) {
                    val marker = (secondary as ArrayList<RangeMarker>)[index]
                    val position = marker.position
                    if (position >= start) {
                        marker.position = position + count
                    }
                }
            }
        }
    }

    fun removeRange(start: Int, count: Int) {
        if (((primary as IntArray?) != null) && start < (primary as IntArray).size) {
            val end = start + count
            ensureCapacity(end)
            val slots = primary as IntArray
            // Slots from end move down to start, and the last count slots are then cleared.
            // Example: start 2, count 3 moves [5,11) to [2,8) and clears [8,11).
            System.arraycopy(slots, end, slots, start, slots.size - start - count)
            val shifted = primary as IntArray
            Arrays.fill(shifted, shifted.size - count, shifted.size, -1)
            (secondary as ArrayList<RangeMarker?>?)?.let {
                // The loop walks backwards so that removeAt does not skip the next marker.
                for (index in it.size - 1 downTo 0) {
                    val marker = (secondary as ArrayList<RangeMarker>)[index]
                    val position = marker.position
                    if (position >= start) {
                        // Markers inside the removed range are dropped. Later ones move down, for
                        // example position 6 becomes 3 when start is 2 and count is 3.
                        if (position < end) {
                            (secondary as ArrayList<RangeMarker>).removeAt(index)
                        } else {
                            marker.position = position - count
                        }
                    }
                }
            }
        }
    }

    fun notifyListeners(force: Boolean, status: Status) {
        val primarySnapshot: HashMap<Any?, Boolean?>
        synchronized(primary as Map<Any?, Boolean?>) {
            // Each map is copied under its own lock, and the callbacks then run on the copies. No
            // lock is held during the callbacks, and concurrent changes cannot disturb the
            // iteration.
            primarySnapshot = HashMap(primary as Map<Any?, Boolean?>)
        }
        val secondarySnapshot: HashMap<Any?, Boolean?>
        synchronized(secondary as Map<Any?, Boolean?>) {
            secondarySnapshot = HashMap(secondary as Map<Any?, Boolean?>)
        }
        for (entry in primarySnapshot.entries) {
            // With force, every entry is failed; without it, only entries whose value is true.
            if (force || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).forceFailureUnlessReady(status)
            }
        }
        for (entry in secondarySnapshot.entries) {
            if (force || entry.value as Boolean) {
                (entry.key as TaskCompletionSource<Any?>).c(j9.f_2(status))
            }
        }
    }

    override fun onComplete(task: TaskHandle) {
        val registry = primary as TaskRegistry
        val source = secondary as TaskCompletionSource<Any?>
        synchronized(registry.lock) {
            // The source is removed no matter how the task ended, under the same lock the registry
            // uses.
            registry.sources.remove(source)
        }
    }

    override fun onError(e: Throwable) {
        var error = e
        when (kind) {
            10 -> (primary as SingleObserver<Any?>).onError(error)
            13 -> (primary as MaybeObserver<Any?>).onError(error)
            16 -> {
                // For kind 16, the peek consumer sees the error first. A non-fatal failure inside
                // it is combined with the original error, and the combined error goes downstream.
                try {
                    (secondary as ErrorPeekSingle).onError.accept(error)
                } catch (e2: Throwable) {
                    Errors.throwIfFatal(e2)
                    error = CompositeError(error, e2)
                }
                (primary as SingleObserver<Any?>).onError(error)
            }
            else -> (primary as SingleObserver<Any?>).onError(error)
        }
    }

    override fun onSubscribe(handle: DisposeHandle) {
        when (kind) {
            10 -> (primary as SingleObserver<Any?>).onSubscribe(handle)
            // Kind 13 stores the handle in the slot instead of passing it to an observer.
            13 -> DisposeHandles.set(secondary as DisposeSlot, handle)
            16 -> (primary as SingleObserver<Any?>).onSubscribe(handle)
            else -> (primary as SingleObserver<Any?>).onSubscribe(handle)
        }
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            13 -> (primary as MaybeObserver<Any?>).onSuccess(value)
            16 -> (primary as SingleObserver<Any?>).onSuccess(value)
            else -> {
                // A null mapper result is treated as an error. Any non-fatal throw goes through
                // onError, and the return keeps onSuccess from also being called.
                val mapped = try {
                    val result = (secondary as Mapper).apply(value)
                    NullChecks.requireNonNull(result, "The mapper function returned a null value.")
                    result
                } catch (e: Throwable) {
                    Errors.throwIfFatal(e)
                    onError(e)
                    return
                }
                (primary as SingleObserver<Any?>).onSuccess(mapped)
            }
        }
    }

    override fun onComplete() {
        when (kind) {
            // Kind 10 turns completion into a single value. The supplier is tried first, then the
            // stored value, and a null from either becomes an error.
            10 -> {
                val observer = primary as SingleObserver<Any?>
                val source = secondary as ValueOnComplete
                val supplier = source.valueSupplier as Callable<*>?
                val value: Any?
                if (supplier != null) {
                    value = try {
                        supplier.call()
                    } catch (e: Throwable) {
                        Errors.throwIfFatal(e)
                        observer.onError(e)
                        return
                    }
                } else {
                    value = source.value
                }
                if (value == null) {
                    observer.onError(NullPointerException("The value supplied is null"))
                } else {
                    observer.onSuccess(value)
                }
            }
            else -> (primary as MaybeObserver<Any?>).onComplete()
        }
    }
}
