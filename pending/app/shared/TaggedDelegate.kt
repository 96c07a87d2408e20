/*
 * Packs many unrelated roles into one class: each constructor fixes kind, and kind decides what
 * first and second hold. Depending on the role it picks executors round robin, wraps a binder as a
 * messenger, decodes response bodies, holds a cross-process file lock, chooses bitmap options,
 * caches serializers, resolves backend factories, or guards a token map with a lock, while kinds
 * 8, 9, 12 and 15 forward reactive callbacks to a downstream observer. Call only the methods that
 * match the instance's role: each casts first or second to the type that role stores, so a
 * mismatch fails at the cast.
 */
package app.shared

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseIntArray
import cache.KTypeWrapper
import cache.ParametrizedCacheEntry
import cache.ParametrizedSerializerCache
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import concurrent.EventExecutor
import concurrent.ExecutorChooser
import converters.Converter
import disposables.Disposable
import errors.CompositeException
import exceptions.Exceptions
import functions.ObjectHelper
import helpers.DisposableHelper
import http.ResponseBody
import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.SingleObserver
import jobs.TaggedRunnable
import json.JsonFormat
import loader.ImageLoader
import messaging.MessengerCompat
import model.PendingTasks
import app.dispatch.WorkGenerationalId
import observers.ParentObserver
import operators.CompletableOnErrorComplete
import operators.InnerObserver
import operators.SingleContains
import provider.ValueProvider
import image.request.CachePolicy
import request.ErrorResult
import image.request.ImageRequest
import request.Options
import serializers.StringSerializer
import size.Scale
import size.Size
import size.UndefinedDimension
import storage.StoredValue
import tasks.OnCompleteListener
import tasks.Task
import util.Bitmaps
import util.HardwareBitmapBlocklist
import util.HardwareBitmapService
import util.ImmutableHardwareBitmapService
import util.LimitedFileDescriptorHardwareBitmapService
import util.Requests
import util.SystemCallbacks
import work.StartStopToken
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import kotlin.reflect.KType
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.serialization.KSerializer

// One class serving several roles; the role is picked by [kind].
@Suppress("UNCHECKED_CAST")
class TaggedDelegate : ExecutorChooser, OnCompleteListener<Any?>, Converter<ResponseBody, Any?>,
    SingleObserver<Any>, CompletableObserver, MaybeObserver<Any>, ParametrizedSerializerCache<Any>, ValueProvider {

    /**
     * Fixed at construction; onError, onSubscribe, onSuccess and onComplete branch on it, while
     * every other method assumes it matches.
     */
    @JvmField
    val kind: Int

    /**
     * Role payloads whose types depend on kind; second is a var because getBackendFactory fills it
     * in lazily after construction.
     */
    @JvmField
    val first: Any?

    @JvmField
    var second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same assignments as the primary constructor, but with second before first in the argument
     * list; the Boolean is ignored.
     */
    constructor(second: Any?, unused: Boolean, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * With kind 11 only the context is kept, so second stays null until getBackendFactory replaces
     * it with the backend map; any other kind keeps a single-thread executor in second and starts
     * a scheduled task that receives this object.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        if (kind == 11) {
            second = null
            first = context
        } else {
            val scheduler = Executors.newSingleThreadScheduledExecutor()
            second = Executors.newSingleThreadExecutor()
            first = context
            // Runs right away, then once a day.
            scheduler.scheduleAtFixedRate(TaggedRunnable(4, this), 0L, 86400L, TimeUnit.SECONDS)
        }
    }

    /**
     * Accepts exactly the two descriptors below and keeps the matching wrapper in first or second,
     * leaving the other null; any other descriptor is logged and rejected with RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 3
        val iface = binder.interfaceDescriptor
        if (Objects.equals(iface, "android.os.IMessenger")) {
            first = Messenger(binder)
            second = null
        } else {
            if (!Objects.equals(iface, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $iface")
                throw RemoteException()
            }
            second = MessengerCompat(binder)
            first = null
        }
    }

    /**
     * The pair used by convert: the deserializer in first, the format holder in second.
     */
    constructor(loader: KSerializer<*>, serializer: StringSerializer) {
        kind = 6
        first = loader
        second = serializer
    }

    /**
     * Chooses the hardware-bitmap policy once: a blocked device gets the immutable service built
     * with false, API levels 26 and 27 get the file-descriptor-limited service, and every other
     * level gets the immutable service built with true.
     */
    constructor(imageLoader: ImageLoader, callbacks: SystemCallbacks) {
        kind = 10
        first = callbacks
        val sdk = Build.VERSION.SDK_INT
        second = if (HardwareBitmapBlocklist.IS_BLOCKED) {
            ImmutableHardwareBitmapService(false)
        } else if (sdk != 26 && sdk != 27) {
            ImmutableHardwareBitmapService(true)
        } else {
            LimitedFileDescriptorHardwareBitmapService()
        }
    }

    /**
     * The counter starts at 0, so the first next() call returns pool[0].
     */
    constructor(pool: Array<EventExecutor>) {
        kind = 1
        first = AtomicInteger()
        second = pool
    }

    /**
     * The function in first computes serializers on demand; second caches its results per class
     * for get().
     */
    constructor(compute: (KClass<Any>, List<KType>) -> KSerializer<Any>?) {
        kind = 13
        first = compute
        second = ConcurrentHashMap<Class<*>, ParametrizedCacheEntry>()
    }

    /**
     * Kind 14 gets a lock object and an insertion-ordered token map for the entry methods; any
     * other kind gets two SparseIntArrays, of which clear() empties only first.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 14) {
            first = Any() // lock
            second = LinkedHashMap<WorkGenerationalId, StartStopToken>()
        } else {
            first = SparseIntArray()
            second = SparseIntArray()
        }
    }

    override fun currentValue(): StoredValue {
        return first as StoredValue
    }

    /**
     * Read-only provider: every update is rejected with IllegalStateException.
     */
    override fun updateValue(value: StoredValue) {
        throw IllegalStateException()
    }

    /**
     * Completes the TaskCompletionSource in second with a null result.
     */
    override fun resolve() {
        (second as TaskCompletionSource<Any?>).setResult(null)
    }

    /**
     * Reads the whole body into one string, then decodes it with the deserializer in first; the
     * serializer's format must be a JsonFormat or the cast throws.
     */
    override fun convert(value: ResponseBody): Any? {
        val serializer = second as StringSerializer
        val loader = first as KSerializer<*>
        val string = value.string()
        return (serializer.format as JsonFormat).decodeFromString(string, loader)
    }

    /**
     * All four token-map methods synchronize on the same lock in first, so a check or update never
     * interleaves with another.
     */
    fun hasEntry(key: WorkGenerationalId): Boolean {
        synchronized(first!!) {
            return (second as LinkedHashMap<WorkGenerationalId, StartStopToken>).containsKey(key)
        }
    }

    /**
     * On the first call builds the name-to-class map from the discovery service's metadata and
     * caches it in second; a failed lookup caches an empty map, so later calls don't retry.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (second == null) {
            val context = first as Context
            val metadata: Bundle? = try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    null
                } else {
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                null
            }
            val backends: Map<String, String>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val map = HashMap<String, String>()
                // Each key of the form backend:<class> may list several comma-separated names;
                // e.g. key backend:a.B with value "x, y" maps both x and y to a.B, blank parts are
                // skipped, and substring(8) drops the eight-character prefix. A name listed under
                // two keys keeps whichever key is visited last.
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val backendName = part.trim { it <= ' ' }
                            if (backendName.isNotEmpty()) {
                                map[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = map
            }
            second = backends
        }
        // Unknown names give null; a known name is instantiated afresh on every call through its
        // no-argument constructor.
        val className = (second as Map<String, String>)[name] ?: return null
        // Reflection failures are logged and end in the null below instead of propagating.
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Finds or creates the entry for the class, then the slot for the wrapped argument types,
     * calling the function in first only when that slot is empty; runCatching turns a thrown
     * exception into a failed Result, so failures are cached just like successes.
     */
    override fun get(key: KClass<Any>, types: List<KType>): Result<KSerializer<Any>?> {
        val entries = second as ConcurrentHashMap<Class<*>, ParametrizedCacheEntry>
        val entry = entries.getOrPut(key.java) { ParametrizedCacheEntry() }
        val wrappedTypes = types.map { KTypeWrapper(it) }
        return entry.serializers.getOrPut(wrappedTypes) {
            runCatching {
                (first as (KClass<Any>, List<KType>) -> KSerializer<Any>?).invoke(key, types)
            }
        }
    }

    fun clear() {
        (first as SparseIntArray).clear()
    }

    /**
     * Keeps the requested config except in two cases that fall back to ARGB_8888: transformations
     * are present and the config isn't valid for them, or the config is HARDWARE and either the
     * request forbids hardware or the service rejects it for this size. E.g. HARDWARE with
     * allowHardware false and no transformations yields ARGB_8888.
     */
    fun options(request: ImageRequest, size: Size): Options {
        var config = request.bitmapConfig
        if (request.transformations.isEmpty() || config in Bitmaps.VALID_TRANSFORMATION_CONFIGS) {
            val hardware = Bitmap.Config.HARDWARE
            if (config == hardware &&
                (config == hardware && !request.allowHardware || !(second as HardwareBitmapService).allowHardware(size))
            ) {
                config = Bitmap.Config.ARGB_8888
            }
        } else {
            config = Bitmap.Config.ARGB_8888
        }
        // The request's scale applies only when both dimensions are known; otherwise FIT is used.
        val scale = if (size.width != UndefinedDimension && size.height != UndefinedDimension) request.scale else Scale.FIT
        // RGB_565 is allowed only without transformations and when the config isn't ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        // Color space and disk cache key are left null at this stage.
        return Options(
            request.context, config, null, size, scale, Requests.allowInexactSize(request), allowRgb565,
            request.premultipliedAlpha, null, request.headers, request.tags, request.parameters,
            request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy
        )
    }

    /**
     * Releases the lock before closing its channel; an IOException from either step is logged and
     * swallowed, and if release throws, close is skipped.
     */
    fun release() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (ioe: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ioe)
        }
    }

    /**
     * Collects the matches first and removes them in a second pass, since removing from a
     * LinkedHashMap while iterating it throws ConcurrentModificationException; returns the tokens
     * in insertion order, or an empty list if none match.
     */
    fun removeEntries(workSpecId: String): List<StartStopToken> {
        synchronized(first!!) {
            val tokens = second as LinkedHashMap<WorkGenerationalId, StartStopToken>
            val matching = LinkedHashMap<WorkGenerationalId, StartStopToken>()
            for ((id, token) in tokens) {
                if (id.workSpecId == workSpecId) {
                    matching[id] = token
                }
            }
            for (id in matching.keys) {
                (second as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(id)
            }
            return matching.values.toList()
        }
    }

    // Round robin; the pool size is a power of two.
    override fun next(): EventExecutor {
        // With a pool of 4, counter values 0 to 5 pick indices 0, 1, 2, 3, 0, 1; masking instead
        // of modulo keeps the index non-negative even after the counter wraps past Int.MAX_VALUE.
        val pool = second as Array<EventExecutor>
        return pool[(first as AtomicInteger).getAndIncrement() and (pool.size - 1)]
    }

    /**
     * Gives back the removed token, or null if the key had none.
     */
    fun removeEntry(key: WorkGenerationalId): StartStopToken? {
        synchronized(first!!) {
            return (second as LinkedHashMap<WorkGenerationalId, StartStopToken>).remove(key)
        }
    }

    /**
     * Drops the TaskCompletionSource in first from the pending map once its task finishes,
     * whatever the outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        ((second as PendingTasks).pending as MutableMap<Any?, Any?>).remove(first as TaskCompletionSource<Any?>)
    }

    /**
     * Kind 8 and the default branch forward to the observer in second, kinds 12 and 15 to the one
     * in first.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            8 -> (second as SingleObserver<Any>).onError(e)
            9 -> {
                // Completes normally when the predicate accepts the error and passes the error on
                // otherwise; if the predicate itself throws a non-fatal error, both errors go
                // downstream together in a CompositeException.
                val downstream = first as CompletableObserver
                val test = try {
                    (second as CompletableOnErrorComplete).predicate.test(e)
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    downstream.onError(CompositeException(e, ex))
                    return
                }
                if (test) {
                    downstream.onComplete()
                } else {
                    downstream.onError(e)
                }
            }
            12 -> (first as MaybeObserver<Any>).onError(e)
            15 -> (first as SingleObserver<Any>).onError(e)
            else -> (second as MaybeObserver<Any>).onError(e)
        }
    }

    /**
     * Kinds 8, 12 and the default branch store the disposable through DisposableHelper, while
     * kinds 9 and 15 hand it straight to the downstream observer.
     */
    override fun onSubscribe(d: Disposable) {
        when (kind) {
            8 -> DisposableHelper.setOnce(first as AtomicReference<Disposable>, d)
            9 -> (first as CompletableObserver).onSubscribe(d)
            12 -> DisposableHelper.replace(second as InnerObserver, d)
            15 -> (first as SingleObserver<Any>).onSubscribe(d)
            else -> DisposableHelper.setOnce(first as ParentObserver, d)
        }
    }

    override fun onSuccess(value: Any) {
        when (kind) {
            8 -> (second as SingleObserver<Any>).onSuccess(value)
            12 -> (first as MaybeObserver<Any>).onSuccess(value)
            // Emits whether the value equals the expected value, not the value itself; an
            // exception from the comparison goes to onError instead.
            15 -> {
                val downstream = first as SingleObserver<Any>
                val result = try {
                    val contains = second as SingleContains
                    ObjectHelper.equals(value, contains.value)
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    downstream.onError(e)
                    return
                }
                downstream.onSuccess(result)
            }
            else -> (second as MaybeObserver<Any>).onSuccess(value)
        }
    }

    /**
     * Returns the existing token for the key, creating and storing one only on the first request,
     * so repeated calls give the same token.
     */
    fun storeEntry(key: WorkGenerationalId): StartStopToken {
        synchronized(first!!) {
            val tokens = second as LinkedHashMap<WorkGenerationalId, StartStopToken>
            return tokens.getOrPut(key) { StartStopToken(key) }
        }
    }

    /**
     * Returns the same Options instance when nothing changed; otherwise copies every field,
     * replacing only config and the network cache policy.
     */
    fun adjustOptions(options: Options): Options {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        val hardware = Bitmap.Config.HARDWARE
        var changed = false
        // HARDWARE falls back to ARGB_8888 when the service disallows it in the background.
        if (config == hardware && !(second as HardwareBitmapService).allowHardwareInBackground()) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        }
        if (options.networkCachePolicy.readEnabled) {
            val callbacks = first as SystemCallbacks
            // Registers the network observer and reads online under the callbacks' lock, so the
            // reading comes after registration without interleaving.
            val online = synchronized(callbacks) {
                callbacks.registerNetworkObserver()
                callbacks.online
            }
            // Offline with network reads enabled switches the network cache policy to DISABLED.
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
                changed = true
            }
        }
        if (changed) {
            return Options(
                options.context, config, options.colorSpace, options.size, options.scale,
                options.allowInexactSize, options.allowRgb565, options.premultipliedAlpha,
                options.diskCacheKey, options.headers, options.tags, options.parameters,
                options.memoryCachePolicy, options.diskCachePolicy, networkCachePolicy
            )
        }
        return options
    }

    /**
     * Kind 9 and 12 forward completion to the observer in first, every other kind to the one in
     * second.
     */
    override fun onComplete() {
        when (kind) {
            9 -> (first as CompletableObserver).onComplete()
            12 -> (first as MaybeObserver<Any>).onComplete()
            else -> (second as MaybeObserver<Any>).onComplete()
        }
    }

    companion object {
        @JvmField
        var instance: TaggedDelegate? = null

        // Takes the cross-process lock on generatefid.lock; null if it can't be taken.
        @JvmStatic
        fun acquireLock(context: Context): TaggedDelegate? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            val error: Throwable
            try {
                val f = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(f, "rw").channel
                // lock() blocks until the exclusive lock is held; the result is a kind 7 instance
                // whose release() undoes both steps.
                lock = channel.lock()
                return TaggedDelegate(7, channel, lock)
            } catch (e: IOException) {
                error = e
            } catch (e: Error) {
                error = e
            } catch (e: OverlappingFileLockException) {
                error = e
            }
            // Errors, including Error subclasses, are logged, and whatever was already opened is
            // released and closed with cleanup failures ignored.
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", error)
            if (lock != null) {
                try {
                    lock.release()
                } catch (ignored: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            return ErrorResult(null, request, throwable)
        }

        @JvmStatic
        fun countGroups(count: Int, groupSize: Int): Int {
            // Counts full groups of groupSize among count items: inGroup resets to 0 on reaching
            // groupSize, so for a positive size the final check never adds one and the result is
            // count divided by groupSize, rounded down. E.g. count 7, groupSize 3: groups close at
            // the third and sixth items, inGroup ends at 1, and 1 + 1 > 3 is false, giving 2.
            var inGroup = 0
            var groups = 0
            for (index in 0 until count) {
                inGroup++
                if (inGroup == groupSize) {
                    groups++
                    inGroup = 0
                } else if (inGroup > groupSize) {
                    groups++
                    inGroup = 1
                }
            }
            return if (inGroup + 1 > groupSize) groups + 1 else groups
        }

        @JvmStatic
        fun getAppSetPrefs(context: Context): SharedPreferences =
            context.getSharedPreferences("app_set_id_storage", 0)

        @JvmStatic
        @Throws(AppSetIdException::class)
        fun storeLastUsedTime(context: Context) {
            val preferences = getAppSetPrefs(context)
            val now = System.currentTimeMillis()
            // commit() writes synchronously and reports failure as false, which is logged and then
            // raised as AppSetIdException.
            if (!preferences.edit().putLong("app_set_id_last_used_time", now).commit()) {
                val pkg = "${context.packageName}"
                val prefix = "Failed to store app set ID last used time for App "
                // The package name is appended only when it isn't empty.
                Log.e("AppSet", if (pkg.isNotEmpty()) prefix + pkg else prefix)
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }
    }
}
