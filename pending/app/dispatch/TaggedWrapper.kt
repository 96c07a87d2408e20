/*
 * Holds two untyped slots, primary and secondary, whose meaning is picked by the integer tag, so
 * one class can serve as an HTTP callback relay, Rx observer, serializer cache, remote call
 * action, snap provider, node set, holder record store, registry and installation file store.
 * Constructors fill the slots for one role, and each method casts them to the types that role
 * needs, so calling a method on an instance built for another role fails with a
 * ClassCastException. The observer callbacks branch on tag 12 to pick Maybe or Single behaviour.
 * The installation file path is cached lazily in primary, so that role must be built with primary
 * left null.
 */
package app.dispatch

import android.animation.Animator
import android.app.PendingIntent
import android.view.WindowInsetsAnimation
import android.view.animation.Animation
import androidx.work.impl.WorkDatabase_Impl
import app.device.ui2.AppHandle
import app.push2.ScrollAxis
import callbacks.Resolver
import collection.KeyedArrayMap
import collection.LongSparseList
import collection.SparseMarkers
import enumutil.EnumInts
import errors.ErrorUtils
import failures.Failures
import fling.SnapTargets
import gmscheck.Checks
import gmsclient.ParcelWriter
import gmsclient.RemoteService
import gmsclient.ServiceClient
import http.Call
import http.Callback
import http.ExecutorCallbacks
import http.Response
import installations.InstallationEntry
import insets.CompatInsets
import io.reactivex.Flowable
import io.reactivex.MaybeObserver
import io.reactivex.Scheduler
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import itemanim.HolderInfo
import layoutnode.Node
import layoutnode.NodeComparator
import layoutnode.NodeInitializers
import layoutnode.NodeSortedSet
import layoutnode.TaggedFunction
import lazyinit.LazyFactory
import lazyinit.ThreadSafety
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.sign
import org.json.JSONException
import org.json.JSONObject
import org.reactivestreams.Publisher
import primitives.TargetPrimitive
import recycler.HolderRecord
import recycler.ItemHolder
import registry.ConstructorEntry
import registry.ConstructorIndex
import registry.RegistryState
import remote.RemoteAction
import remote.StatusCallbackBinder
import requests.ServiceRequest
import rxerrors.CombinedFailure
import rxfunctions.Mapper
import rxfunctions.VoidAction
import rxinternal.NullChecks
import rxmaybe.MaybeFinallySource
import rxsingle.PeekSingle
import serialcache.CachedSerializer
import serialcache.ClassValueMap
import serialcache.SoftCacheSlot
import serialcache.TypeSerializerCache
import slots.SlotBuffer
import snapping.SnapAnchor
import snapping.SnapProvider
import tasks.TaskSource
import tasks.TaskStatusCallback
import text.Strings
import trackers.ChangeTracker
import typemap.JavaTypes
import typeref.TypeKey
import wrappers.WrapperEntry
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListMeasureResult
import kotlinx.serialization.KSerializer

class TaggedWrapper : Callback, Mapper, MaybeObserver<Any?>, TypeSerializerCache,
SingleObserver<Any?>, RemoteAction, SnapProvider {
    /**
     * Selects which role the slots play. It is read by onError, onSubscribe, onSuccess and
     * toString to choose a branch.
     */
    val tag: Int
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Fills both slots directly for any role not covered by a dedicated constructor, such as the
     * observer and executor callback roles.
     */
    constructor(tag: Int, primary: Any?, secondary: Any?) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    constructor(secondary: Any?, flag: Boolean, primary: Any?, tag: Int) {
        this.tag = tag
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Tag 6 role: toString prints the owner's simple class name followed by the name=value strings
     * gathered by addParameter.
     */
    constructor(owner: Any?) {
        this.tag = 6
        this.secondary = owner
        this.primary = ArrayList<String>()
    }

    /**
     * Tag 0 role keeps the database in primary and an adapter built on it in secondary.
     */
    constructor(database: WorkDatabase_Impl) {
        this.tag = 0
        this.primary = database
        this.secondary = InsertionAdapter(database, 3)
    }

    /**
     * Tag 4 sets up the depth-sorted node set used by addNode and removeNode, and tag 9 sets up
     * empty registries. Tag 15 gets a slot buffer and change tracker, and any other tag gets the
     * holder record map and sparse list used by putCallback, takeCallback and removeTarget.
     */
    constructor(mid: Int) {
        this.tag = mid
        when (mid) {
            4 -> {
                primary = LazyFactory.create(ThreadSafety.NONE, NodeInitializers.depthMap)
                val comparator = NodeComparator(1)
                secondary = NodeSortedSet(comparator)
            }

            9 -> {
                primary = HashMap<ConstructorIndex, ConstructorEntry>()
                secondary = HashMap<Class<*>, WrapperEntry>()
            }

            15 -> {
                primary = SlotBuffer(28)
                secondary = ChangeTracker()
            }

            else -> {
                primary = KeyedArrayMap(0)
                secondary = LongSparseList(null)
            }
        }
    }

    /**
     * Copies the state's maps, so later registrations here do not change the passed state's maps.
     */
    constructor(state: RegistryState) {
        this.tag = 9
        this.primary = HashMap(state.constructors)
        this.secondary = HashMap(state.wrappers)
    }

    /**
     * Tag 13 serializer cache: primary is the resolver and secondary maps classes to soft cache
     * slots for serializerFor.
     */
    constructor(resolver: Resolver) {
        this.tag = 13
        this.primary = resolver
        this.secondary = ClassValueMap()
    }

    /**
     * Tag 8 installation store: primary stays null so installationFile can fill it on first
     * access.
     */
    constructor(app: AppHandle) {
        this.tag = 8
        this.secondary = app
    }

    /**
     * Tag 2 keeps the lower and upper insets converted to the compat type, which toString prints
     * as Bounds.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.tag = 2
        this.primary = CompatInsets.from(bounds.lowerBound)
        this.secondary = CompatInsets.from(bounds.upperBound)
    }

    /**
     * The two tag 14 constructors put a view Animation in primary or an Animator in secondary,
     * leaving the other slot null.
     */
    constructor(animation: Animation) {
        this.tag = 14
        this.primary = animation
        this.secondary = null
    }

    constructor(animator: Animator) {
        this.tag = 14
        this.primary = null
        this.secondary = animator
    }

    override fun serializerFor(key: TypeKey): KSerializer? {
        // Finds the slot for the key's Java class, and the slot holds its value through a
        // reference that can be cleared, so a null read means the value must be rebuilt.
        val slot = (secondary as ClassValueMap).get(JavaTypes.javaClassOf(key)) as SoftCacheSlot
        val cached = slot.reference.get()
        // Compute and store the entry under the slot's lock only when nothing is cached yet
        val entry = if (cached == null) slot.getOrCreateLocked(TaggedFunction(15, this, key)) else cached
        // Both a freshly computed and a cached entry are read the same way here.
        return (entry as CachedSerializer).serializer
    }

    /**
     * Reads the installation JSON file in 16384-byte chunks into memory and parses it. A missing
     * or unreadable file and malformed JSON both fall back to an empty object, so every field then
     * takes its opt default: null strings, 0 for Status and 0 for both epochs.
     */
    fun readInstallation(): InstallationEntry {
        val lowerBound = ByteArrayOutputStream()
        val byteArray = ByteArray(16384)
        val jSONObject = try {
            FileInputStream(installationFile).use { fileInputStream ->
                while (true) {
                    val read = fileInputStream.read(byteArray, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    lowerBound.write(byteArray, 0, read)
                }
            }
            JSONObject(lowerBound.toString())
        } catch (e: IOException) {
            JSONObject()
        } catch (e3: JSONException) {
            JSONObject()
        }
        val fidKey = jSONObject.optString("Fid", null)
        val fisStatus = jSONObject.optInt("Status", 0)
        val authToken = jSONObject.optString("AuthToken", null)
        val refreshToken = jSONObject.optString("RefreshToken", null)
        val tokenCreationEpoch = jSONObject.optLong("TokenCreationEpochInSecs", 0L)
        val expirationEpoch = jSONObject.optLong("ExpiresInSecs", 0L)
        val errorKey = jSONObject.optString("FisError", null)
        // Status is stored as an index, and it is mapped back through the five-value table that
        // writeInstallation's EnumInts.ordinal call matches.
        val code = EnumInts.values(5)[fisStatus]
        if (code == 0) {
            throw NullPointerException("Null registrationStatus")
        }
        // With the earlier throw, this check can only yield an empty string at this point.
        val missing = if (code == 0) " registrationStatus" else ""
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:".plus(missing))
        }
        // Note the argument order: expiration comes before creation epoch, so the constructor's
        // parameter order must match.
        return InstallationEntry(
            fidKey,
            code,
            authToken,
            refreshToken,
            expirationEpoch,
            tokenCreationEpoch,
            errorKey
        )
    }

    /**
     * Writes the entry as JSON to a temporary file in the app files directory, then renames it
     * over the installation file, so readers see either the old or the new full content. Any JSON
     * or IO failure is swallowed and the method just returns.
     */
    fun writeInstallation(entry: InstallationEntry) {
        try {
            val persistedInstallation = JSONObject()
            persistedInstallation.put("Fid", entry.fid)
            // Stores the status as an ordinal, which readInstallation turns back into a status
            // through the same table.
            persistedInstallation.put("Status", EnumInts.ordinal(entry.registrationStatus))
            persistedInstallation.put("AuthToken", entry.authToken)
            persistedInstallation.put("RefreshToken", entry.refreshToken)
            persistedInstallation.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs)
            persistedInstallation.put("ExpiresInSecs", entry.expiresInSecs)
            persistedInstallation.put("FisError", entry.fisError)
            // The AppHandle sits in secondary for the tag 8 role, and checkNotDeleted runs before
            // its context is used.
            val context = secondary as AppHandle
            context.checkNotDeleted()
            val tmpFile = File.createTempFile(
                "PersistedInstallation",
                "tmp",
                context.applicationContext.filesDir
            )
            try {
                FileOutputStream(tmpFile).use { fos ->
                    fos.write(persistedInstallation.toString().toByteArray(Charsets.UTF_8))
                }
            } catch (e: IOException) {
                // Removes the partly written temporary file before rethrowing to the outer catch.
                tmpFile.delete()
                throw e
            }
            if (!tmpFile.renameTo(installationFile)) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (unused: JSONException) {
        } catch (unused: IOException) {
        }
    }

    /**
     * Sends the request and PendingIntent to the remote service along with a binder that reports
     * the outcome into the task source. The parcel is written in a fixed order of request, intent
     * and binder, which the receiving side reads in that same order, and then sent with
     * transaction code 70.
     */
    override fun accept(first: Any?, second: Any?) {
        val taskSource = second as TaskSource
        val client = first as ServiceClient
        val statusCallback = TaskStatusCallback(taskSource)
        val request = this.primary as ServiceRequest
        val pendingIntent = this.secondary as PendingIntent?
        Checks.checkNotNull(pendingIntent, "PendingIntent must be specified.")
        val binder = StatusCallbackBinder(statusCallback)
        val service = client.q() as RemoteService
        val parcel = service.obtainData()
        ParcelWriter.writeParcelable(parcel, request)
        ParcelWriter.writeParcelable(parcel, pendingIntent)
        parcel.writeStrongBinder(binder)
        service.transact(parcel, 70)
    }

    /**
     * Tag 4 role: only attached nodes may enter the depth-sorted set, and an unattached node is
     * reported through Failures.illegalState before the add.
     */
    fun addNode(node: Node) {
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.add called on an unattached node")
        }
        (secondary as NodeSortedSet).add(node)
    }

    /**
     * Tag 6 role: records a name=value string in insertion order, for example name "id" and value
     * 7 gives "id=7" in toString.
     */
    fun addParameter(value: Any?, name: String) {
        (primary as ArrayList<String>).add(Strings.concat(name, "=", value.toString()))
    }

    /**
     * Applies the stored selector to the incoming Flowable, rejects a null result, and re-emits
     * the selected Publisher on the stored scheduler.
     */
    override fun apply(value: Any?): Any? {
        val flowable = value as Flowable<*>
        val selected = (primary as Mapper).apply(flowable)
        NullChecks.requireNonNull(selected, "The selector returned a null Publisher")
        return Flowable.fromPublisher(selected as Publisher<*>).observeOn(secondary as Scheduler)
    }

    /**
     * Clears bit 1 of the holder's record flags. A holder with no record is ignored.
     */
    fun clearPending(key: ItemHolder) {
        val record = (primary as KeyedArrayMap).get(key) as HolderRecord? ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * Reduces the fling by one average visible item size while keeping its sign. For example, with
     * dy -500 and items of 100 and 200, the average is 150, so this returns -350. With no visible
     * items the average stays 0 and dy passes through unchanged.
     */
    override fun computeScrollDelta(dx: Float, dy: Float): Float {
        val absVelocity = abs(dy)
        val value = (primary as LazyListState).layoutInfo()
        val empty = (value.visibleItems as List<*>).isEmpty()
        var averageSize = 0
        if (!empty) {
            val intervalPositions = value.visibleItems as List<LazyListItemInfo>
            val size = intervalPositions.size
            for (intervalPosition in intervalPositions) {
                averageSize += intervalPosition.size
            }
            // Integer division, so sizes 100 and 201 average to 150.
            averageSize /= size
        }
        val remaining = absVelocity - averageSize
        val clamped = if (remaining < 0.0f) 0.0f else remaining
        return sign(dy) * clamped
    }

    /**
     * For each visible item, measures its distance from the anchor's snap position. It keeps the
     * closest item at or before the anchor (maxSnappingOffset, which is 0 or less) and the closest
     * at or after it (minSnappingOffset, which is 0 or more), then picks one of them based on the
     * velocity.
     */
    override fun findNearestOffset(value: Float): Float {
        val state = primary as LazyListState
        val intervalPositions = state.layoutInfo().visibleItems as List<LazyListItemInfo>
        val anchor = secondary as SnapAnchor
        val size = intervalPositions.size
        var minSnappingOffset = Float.POSITIVE_INFINITY
        var maxSnappingOffset = Float.NEGATIVE_INFINITY
        for (i in 0 until size) {
            val item = intervalPositions[i]
            val info = state.layoutInfo()
            val axis = info.orientation
            val viewport = info.viewport
            // Main-axis viewport size: low 32 bits hold the height, high 32 bits the width
            val viewportSize = (if (axis == ScrollAxis.Vertical) PackedInts.pack(viewport.width(), viewport.height()) and 0xffffffffL else PackedInts.pack(viewport.width(), viewport.height()) shr 32).toInt()
            val beforePadding = -state.layoutInfo().beforeContentPadding
            val afterPadding = state.layoutInfo().afterContentPadding
            val itemSize = item.size
            val itemOffset = item.offset
            val spacing = state.layoutInfo().itemSpacing
            // Positive when the item lies past the anchor position, negative when it lies before
            // it.
            val currentOverscroll =
                itemOffset.toFloat() - anchor.offsetFor(viewportSize, itemSize, beforePadding, afterPadding)
            if (currentOverscroll <= 0.0f && currentOverscroll > maxSnappingOffset) {
                maxSnappingOffset = currentOverscroll
            }
            if (currentOverscroll >= 0.0f && currentOverscroll < minSnappingOffset) {
                minSnappingOffset = currentOverscroll
            }
        }
        // 0 means choose the nearer side, 1 forces the forward offset and 2 forces the backward
        // one. For example, with offsets -40 and 60, a 0 result picks -40.
        val horPos = SnapTargets.resolve(value, (state.layoutInfoState.value as LazyListMeasureResult).density)
        val snappingOffset: Float

        if (horPos == 0) {
            if (abs(minSnappingOffset) > abs(maxSnappingOffset)) {
                snappingOffset = maxSnappingOffset;
            } else {
                snappingOffset = minSnappingOffset;
            }
        } else if (horPos == 1) {
            snappingOffset = minSnappingOffset;
        } else if (horPos == 2) {
            snappingOffset = maxSnappingOffset
        } else {
            snappingOffset = 0.0f
        }

        // An infinite value means no item lay on the chosen side, so no snapping move is made.
        if (snappingOffset == Float.POSITIVE_INFINITY || snappingOffset == Float.NEGATIVE_INFINITY) {
            return 0.0f
        }
        return snappingOffset;
    }

    /**
     * Runs the finally action before passing completion on. If the action throws, the downstream
     * gets onError instead and never sees onComplete, while fatal errors are rethrown.
     */
    override fun onComplete() {
        val observer = primary as MaybeObserver<Any?>
        try {
            ((secondary as MaybeFinallySource).finallyAction as VoidAction).run()
        } catch (th: Throwable) {
            ErrorUtils.throwIfFatal(th)
            observer.onError(th)
            return
        }
        observer.onComplete()
    }

    override fun onError(e: Throwable) {
        // Tag 12 runs the finally action even on error. If the action also fails, both errors are
        // sent together as one CombinedFailure.
        if (tag == 12) {
            var error: Throwable = e
            try {
                ((secondary as MaybeFinallySource).finallyAction as VoidAction).run()
            } catch (th: Throwable) {
                ErrorUtils.throwIfFatal(th)
                error = CombinedFailure(e, th)
            }
            (primary as MaybeObserver<Any?>).onError(error)
        } else {
            val observer = this.primary as SingleObserver<Any?>
            observer.onError(e)
        }
    }

    /**
     * Tag 12 forwards to a Maybe observer and any other tag forwards to a Single observer, both
     * held in primary.
     */
    override fun onSubscribe(disposable: Disposable) {
        if (tag == 12) {
            val observer = this.primary as MaybeObserver<Any?>
            observer.onSubscribe(disposable)
        } else {
            val observer = this.primary as SingleObserver<Any?>
            observer.onSubscribe(disposable)
        }
    }

    override fun onSuccess(t: Any?) {
        // The Maybe path runs the finally action before onSuccess. If it throws, the value is
        // dropped and the observer gets onError.
        if (tag == 12) {
            val observer = this.primary as MaybeObserver<Any?>
            try {
                ((secondary as MaybeFinallySource).finallyAction as VoidAction).run()
            } catch (err: Throwable) {
                ErrorUtils.throwIfFatal(err)
                observer.onError(err)
                return
            }
            observer.onSuccess(t)
        } else {
            // The Single path hands the value to the peek callback first, and a throw there turns
            // the success into onError.
            val single = this.primary as SingleObserver<Any?>
            try {
                val source = secondary as PeekSingle
                source.onSuccessCallback.accept(t)
            } catch (err: Throwable) {
                ErrorUtils.throwIfFatal(err)
                single.onError(err)
                return
            }
            single.onSuccess(t)
        }
    }

    /**
     * Forwards the failure to the wrapped callback on the callback executor, not on the calling
     * thread.
     */
    override fun onFailure(call: Call, e: Throwable) {
        val executor = (secondary as ExecutorCallbacks).callbackExecutor
        val callback = primary as Callback
        executor.execute(com.hivemq.client.internal.mqtt.handler.disconnect.a_2(this, callback, e, 6))
    }

    /**
     * Delivers the response the same way as onFailure, switching to the callback executor first.
     */
    override fun onResponse(call: Call, response: Response) {
        val executor = (secondary as ExecutorCallbacks).callbackExecutor
        val callback = primary as Callback
        executor.execute(com.hivemq.client.internal.mqtt.handler.disconnect.a_2(this, callback, response, 5))
    }

    /**
     * Creates a record from the pool when the holder has none, then stores the post info and sets
     * bit 8, the bit that takeCallback with type 8 reads.
     */
    fun putCallback(key: ItemHolder, callback: HolderInfo?) {
        val map = primary as KeyedArrayMap
        var nodeAtPos = map.get(key) as HolderRecord?
        if (nodeAtPos == null) {
            nodeAtPos = HolderRecord.obtain()
            map.put(key, nodeAtPos)
        }
        nodeAtPos.postInfo = callback
        nodeAtPos.flags = nodeAtPos.flags or 8
    }

    /**
     * Keys constructors by their key class paired with TargetPrimitive. Registering an equal entry
     * twice does nothing, while a non-equal entry under an existing key throws instead of
     * replacing it.
     */
    fun registerConstructor(constructorEntry: ConstructorEntry) {
        val hashMap = primary as HashMap<ConstructorIndex, ConstructorEntry>
        val index = ConstructorIndex(constructorEntry.keyClass, TargetPrimitive::class.java)
        if (hashMap.containsKey(index)) {
            val existing = hashMap[index] as ConstructorEntry
            // Equality is checked in both directions, so an entry whose equals is not symmetric is
            // still rejected.
            if (!existing.equals(constructorEntry) || !constructorEntry.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $index")
            }
            return
        }
        hashMap[index] = constructorEntry
    }

    /**
     * Keyed by the wrapper's input class, with the same duplicate rules as registerConstructor.
     */
    fun registerWrapper(wrapper: WrapperEntry?) {
        val hashMap = secondary as HashMap<Class<*>, WrapperEntry>
        if (wrapper == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val inputClass: Class<*> = wrapper.inputClass()
        if (hashMap.containsKey(inputClass)) {
            val existing = hashMap[inputClass] as WrapperEntry
            if (!existing.equals(wrapper) || !wrapper.equals(existing)) {
                throw GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" + inputClass)
            }
            return
        }
        hashMap[inputClass] = wrapper
    }

    /**
     * Tag 4 role: returns whether the set held the node. As with add, an unattached node is first
     * reported as an illegal state.
     */
    fun removeNode(node: Node): Boolean {
        if (!node.isAttached()) {
            Failures.illegalState("DepthSortedSet.remove called on an unattached node")
        }
        return (secondary as NodeSortedSet).remove(node)
    }

    /**
     * Scans the sparse list from the end and marks only the first match by identity as DELETED,
     * flagging garbage so later compaction drops it. The holder's record is then cleared and
     * returned to the pool.
     */
    fun removeTarget(key: ItemHolder) {
        val holders = secondary as LongSparseList
        var i = holders.size() - 1
        while (i >= 0) {
            if (key !== holders.valueAt(i)) {
                i--
                continue
            }
            val objArr = holders.values
            val current = objArr[i]
            val deleted = SparseMarkers.DELETED
            // A slot already marked DELETED is left as it is, so garbage is not set again for it.
            if (current !== deleted) {
                objArr[i] = deleted
                holders.garbage = true
            }
            break
        }
        val ref = (primary as KeyedArrayMap).remove(key) as HolderRecord?
        if (ref != null) {
            ref.flags = 0
            ref.preInfo = null
            ref.postInfo = null
            HolderRecord.pool.release(ref)
        }
    }

    /**
     * Takes the pre info (type 4) or post info (type 8) and clears that bit. When neither bit 4
     * nor bit 8 is left (mask 12), the record is removed and recycled. It returns null when the
     * holder has no record or the bit is not set.
     */
    fun takeCallback(key: ItemHolder, type: Int): HolderInfo? {
        val records = primary as KeyedArrayMap
        val index = records.indexOfKey(key)
        if (index >= 0) {
            val intervalPosition = records.valueAt(index) as HolderRecord?
            if (intervalPosition != null) {
                val flags = intervalPosition.flags
                if (flags and type != 0) {
                    val remaining = flags and type.inv()
                    intervalPosition.flags = remaining
                    val callback: HolderInfo? = if (type == 4) {
                        intervalPosition.preInfo
                    } else if (type == 8) {
                        intervalPosition.postInfo
                    } else {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    if (remaining and 12 == 0) {
                        records.removeAt(index)
                        intervalPosition.flags = 0
                        intervalPosition.preInfo = null
                        intervalPosition.postInfo = null
                        HolderRecord.pool.release(intervalPosition)
                    }
                    return callback
                }
            }
        }
        return null
    }

    /**
     * Tag 2 prints the bounds, tag 4 delegates to the node set, and tag 6 prints the owner's class
     * name with the collected parameters joined by ", ", for example Foo{a=1, b=2}.
     */
    override fun toString(): String {
        if (tag == 2) {
            return "Bounds{lower=" + primary + " upper=" + secondary + "}"
        } else if (tag == 4) {
            return (secondary as NodeSortedSet).toString()
        } else if (tag == 6) {
            val sb = StringBuilder(100)
            sb.append(secondary!!::class.java.simpleName)
            sb.append('{')
            val s = this.primary as ArrayList<*>
            val size: Int = (s as ArrayList<*>).size
            var i = 0
            while (i < size) {
                sb.append(s[i])
                if (i <s.size-1) {
                    sb.append(", ");
                }
                i++
            }
            sb.append('}')
            return sb.toString()
        } else {
            return super.toString()
        }
    }


    /**
     * Builds the file name from the app's persistence key and caches it in primary. The null check
     * is repeated inside the lock so concurrent first callers create the File only once.
     */
    val installationFile: File
        get() {
            if (this.primary == null) {
                synchronized(this) {
                    if (this.primary == null) {
                        val app = secondary as AppHandle
                        app.checkNotDeleted()
                        val filesDir = app.applicationContext.filesDir
                        val name = "PersistedInstallation." + (secondary as AppHandle).persistenceKey() + ".json"
                        this.primary = File(filesDir, name)
                    }
                }
            }
            return primary as File
        }

}
