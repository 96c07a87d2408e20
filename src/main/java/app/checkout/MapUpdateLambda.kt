/*
 * Serves as a one-argument callback of two kinds that share eight untyped slots and one Boolean
 * state. Kind 0 receives a CheckoutSubmission and, when a store is present, raises the flag,
 * clears two states and launches PaymentSuspendLambda on the given scope. Kind 1 receives a
 * MapView and keeps its map in step with store points and an optional user location. Fields on
 * StorePinClusterListener act as memory between calls: the last store and user keys, the
 * user-location pin, and whether the camera already centred on the user. A new store key rebuilds
 * every pin; a new user key touches only the user pin.
 */
package app.checkout

import android.content.Context
import android.graphics.PointF
import androidx.compose.runtime.MutableState
import app.chat.ListContentBuilder
import app.chat.PaymentSuspendLambda
import app.marketplace.StoreDto
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import kotlinx.coroutines.CoroutineScope

// kind 0 submits a checkout, kind 1 syncs the store map with the given points.
@Suppress("UNCHECKED_CAST")
class MapUpdateLambda private constructor(
    val kind: Int,
    val storeOrListener: Any?,
    val scopeOrPoints: Any?,
    val firstStateOrStoreKey: Any?,
    val secondStateOrUserKey: Any?,
    val thirdStateOrLatitude: Any?,
    val viewModelOrLongitude: Any?,
    val contextOrSelection: Any?,
    val flagState: MutableState<Boolean>
) : (Any?) -> Unit {

    /**
     * Builds kind 1. storeKey and userKey are compared with the listener's remembered keys to
     * decide how much of the map to redraw.
     */
    constructor(
        listener: StorePinClusterListener,
        points: List<StoreMapPoint>,
        storeKey: String,
        userKey: String,
        latitude: Double?,
        longitude: Double?,
        selection: List<*>,
        flagState: MutableState<Boolean>
    ) : this(1, listener, points, storeKey, userKey, latitude, longitude, selection, flagState)

    /**
     * Builds kind 0. The three states, view model and context sit in slots named for kind 1, while
     * flagState keeps its own typed field.
     */
    constructor(
        store: StoreDto?,
        scope: CoroutineScope,
        flagState: MutableState<Boolean>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        viewModel: SearchViewModel,
        context: Context,
        thirdState: MutableState<*>
    ) : this(0, store, scope, firstState, secondState, thirdState, viewModel, context, flagState)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val secondState = secondStateOrUserKey as MutableState<Any?>
                val firstState = firstStateOrStoreKey as MutableState<Any?>
                val checkoutSubmission = arg as CheckoutSubmission
                // Without a store nothing happens: no flag change, no state reset and no launch.
                if (storeOrListener as StoreDto? != null) {
                    // The flag is raised and both states are cleared before ig.z_2.q is called, so
                    // these values are already set when the payment lambda is handed to the scope.
                    flagState.value = true
                    firstState.value = null
                    secondState.value = null
                    ig.z_2.q(
                        scopeOrPoints as CoroutineScope, null,
                        PaymentSuspendLambda(
                            viewModelOrLongitude as SearchViewModel, storeOrListener, checkoutSubmission,
                            contextOrSelection as Context, firstState, flagState,
                            thirdStateOrLatitude as MutableState<Any?>, secondState, null
                        ), 3
                    )
                }
            }
            else -> {
                val mapView = arg as MapView
                val storePinClusterListener = storeOrListener as StorePinClusterListener
                val points = scopeOrPoints as List<*>
                val storeKey = firstStateOrStoreKey as String
                val userKey = secondStateOrUserKey as String
                val latitude = thirdStateOrLatitude as Double?
                val longitude = viewModelOrLongitude as Double?
                val listContentBuilder = ListContentBuilder(2, contextOrSelection as List<*>, flagState as MutableState<Any?>)
                // The user-location icon uses this scale and z-index in both the rebuild branch
                // and the user-only branch.
                val zIndex = 5.0f
                val scale = 1.2f
                val context = storePinClusterListener.context
                storePinClusterListener.onPinTap = listContentBuilder::invoke
                storePinClusterListener.mapView = mapView
                val map: Map = mapView.mapWindow.map
                // A new store key means a full rebuild. The remembered user state is reset because
                // clearing the map objects also removes the old user pin.
                if (storePinClusterListener.selectedId != storeKey) {
                    storePinClusterListener.selectedId = storeKey
                    storePinClusterListener.placemark = null
                    storePinClusterListener.selectedState = false
                    storePinClusterListener.selectedTitle = null
                    map.mapObjects.clear()
                    val positions = ArrayList<Point>()
                    val collection: ClusterizedPlacemarkCollection =
                        map.mapObjects.addClusterizedPlacemarkCollection(storePinClusterListener)
                    // Each store point gets a pin in the cluster collection, carrying its id as
                    // user data and the listener's tap listener. Its coordinates are kept for
                    // camera fitting.
                    for (item in points) {
                        val storeMapPoint = item as StoreMapPoint
                        val point = Point(storeMapPoint.lat, storeMapPoint.lng)
                        positions.add(point)
                        val placemark: PlacemarkMapObject = collection.addPlacemark()
                        placemark.setGeometry(point)
                        placemark.setIcon(storePinClusterListener.pinImageProvider, storePinClusterListener.pinStyle)
                        placemark.setUserData(storeMapPoint.id)
                        placemark.addTapListener(storePinClusterListener.listener)
                    }
                    // Clustering runs with cluster radius 56 and minimum zoom 16, as the MapKit
                    // clusterPlacemarks parameters.
                    collection.clusterPlacemarks(56.0, 16)
                    // The user pin is added outside the cluster collection, anchored at its
                    // centre, and joins positions. It is drawn only when both coordinates are
                    // non-null.
                    if (latitude != null && longitude != null) {
                        val point = Point(latitude, longitude)
                        positions.add(point)
                        val placemark: PlacemarkMapObject = map.mapObjects.addPlacemark()
                        placemark.setGeometry(point)
                        val provider = ImageProvider.fromResource(context, android.R.drawable.ic_menu_mylocation)
                        val style = IconStyle()
                        style.setAnchor(PointF(0.5f, 0.5f))
                        style.setScale(scale)
                        style.setZIndex(zIndex)
                        placemark.setIcon(provider, style)
                        storePinClusterListener.placemark = placemark
                    }
                    // Camera choice, in order: a known user location at zoom 9, which marks the
                    // user as centred; a fixed fallback point at zoom 10 when there are no pins;
                    // the point from mf.p_2.V0 at zoom 14 for one pin; otherwise a padded box.
                    // Because the user case comes first, the later size checks count store points
                    // only.
                    val animation = Animation(Animation.Type.SMOOTH, 0.35f)
                    if (latitude != null && longitude != null) {
                        map.move(CameraPosition(Point(latitude, longitude), 9.0f, 0.0f, 0.0f), animation, null)
                        storePinClusterListener.selectedState = true
                        storePinClusterListener.selectedTitle = userKey
                    } else if (positions.isEmpty()) {
                        map.move(CameraPosition(Point(55.75, 37.62), 10.0f, 0.0f, 0.0f), animation, null)
                    } else if (positions.size == 1) {
                        map.move(CameraPosition(mf.p_2.V0(positions), 14.0f, 0.0f, 0.0f), animation, null)
                    } else {
                        // Example: bounds 55.0 and 56.0 give a span of 1.0 and padding 0.25, so
                        // the box runs from 54.75 to 56.25. A span of 0.04 gives 0.01, which is
                        // raised to the 0.02 floor.
                        val latitudes = positions.map { it.latitude }
                        val longitudes = positions.map { it.longitude }
                        // The fixed fallback values apply only if mf.p_2.h1 or i1 yields null.
                        val upperLatitude = mf.p_2.h1(latitudes) ?: 55.75
                        val lowerLatitude = mf.p_2.i1(latitudes) ?: 55.75
                        val upperLongitude = mf.p_2.h1(longitudes) ?: 37.62
                        val lowerLongitude = mf.p_2.i1(longitudes) ?: 37.62
                        // Pad the bounds by a quarter of their span (at least 0.02) and zoom out a little.
                        val latitudePadding = Math.max((upperLatitude - lowerLatitude) * 0.25, 0.02)
                        val longitudePadding = Math.max((upperLongitude - lowerLongitude) * 0.25, 0.02)
                        // The map computes a camera fitting the padded box. The zoom is then
                        // lowered by 0.8, keeping target, azimuth and tilt, so a fitted zoom of
                        // 11.0 becomes 10.2.
                        val cameraPosition = map.cameraPosition(
                            Geometry.fromBoundingBox(
                                BoundingBox(
                                    Point(lowerLatitude - latitudePadding, lowerLongitude - longitudePadding),
                                    Point(upperLatitude + latitudePadding, upperLongitude + longitudePadding)
                                )
                            )
                        )
                        map.move(
                            CameraPosition(
                                cameraPosition.target, cameraPosition.zoom - 0.8f,
                                cameraPosition.azimuth, cameraPosition.tilt
                            ), animation, null
                        )
                    }
                } else if (storePinClusterListener.selectedTitle != userKey) {
                    // Same store, new user key: store pins stay as they are and only the user pin
                    // is moved, recreated or removed.
                    storePinClusterListener.selectedTitle = userKey
                    val currentMap: Map = mapView.mapWindow.map
                    if (latitude != null && longitude != null) {
                        val point = Point(latitude, longitude)
                        val placemarkMapObject = storePinClusterListener.placemark
                        // The existing pin is reused only while valid. Otherwise a new one is made
                        // with the same icon, anchor, scale and z-index as in the rebuild.
                        if (placemarkMapObject != null && placemarkMapObject.isValid()) {
                            placemarkMapObject.setGeometry(point)
                        } else {
                            val placemark: PlacemarkMapObject = currentMap.mapObjects.addPlacemark()
                            placemark.setGeometry(point)
                            val provider = ImageProvider.fromResource(context, android.R.drawable.ic_menu_mylocation)
                            val style = IconStyle()
                            style.setAnchor(PointF(0.5f, 0.5f))
                            style.setScale(scale)
                            style.setZIndex(zIndex)
                            placemark.setIcon(provider, style)
                            storePinClusterListener.placemark = placemark
                        }
                        // The camera centres on the user only the first time. While selectedState
                        // stays true, later location changes move the pin without panning.
                        if (!storePinClusterListener.selectedState) {
                            val animation = Animation(Animation.Type.SMOOTH, 0.25f)
                            currentMap.move(CameraPosition(point, 9.0f, 0.0f, 0.0f), animation, null)
                            storePinClusterListener.selectedState = true
                        }
                    } else {
                        // Without coordinates, the user pin is removed if still valid and then
                        // forgotten. selectedState is left unchanged, so a later location
                        // re-centres the camera only after a store-key change resets it.
                        val mapObject: MapObject? = storePinClusterListener.placemark
                        if (mapObject != null && mapObject.isValid()) {
                            currentMap.mapObjects.remove(mapObject)
                        }
                        storePinClusterListener.placemark = null
                    }
                }
            }
        }
    }
}
