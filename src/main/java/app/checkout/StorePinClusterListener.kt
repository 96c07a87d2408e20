/*
 * Draws Yandex MapKit cluster icons as filled circles with a white outline and a count, moves the
 * camera when a cluster is tapped, and hands the String userData of a tapped map object to
 * onPinTap. onClusterAdded registers this same object as each cluster's tap listener, so every
 * cluster drawn here sends its taps to onClusterTap. onClusterTap needs mapView to be set first;
 * while it is null the tap returns false and the camera does not move.
 */
package app.checkout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import kotlin.math.ln
import kotlin.math.max

class StorePinClusterListener(
    val context: Context,
    val pinImageProvider: ImageProvider,
    val pinStyle: IconStyle,
) : ClusterListener,
    ClusterTapListener,
    MapObjectTapListener {
    /**
     * Read only by onClusterTap, which needs it set before a cluster tap can move the camera.
     */
    var mapView: MapView? = null
    var placemark: PlacemarkMapObject? = null
    var selectedState: Boolean = false
    var selectedId: String? = null
    var selectedTitle: String? = null
    /**
     * Receives the userData string of a tapped map object; the default lambda ignores it.
     */
    var onPinTap: (String) -> Unit = {}
    val listener: StorePinClusterListener = this

    override fun onClusterAdded(cluster: Cluster) {
        val appearance = cluster.appearance
        val count = cluster.size
        val density = context.resources.displayMetrics.density
        val sizeDp = 52 * density
        // With density 2.0 this gives 104 px, density 3.0 gives 156 and is clamped to 120, and
        // density 0.75 gives 39 and is raised to 40.
        val sizePx = sizeDp.toInt().coerceIn(40, 120)
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Fill (semi-transparent red)
        val fillPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = 0xE8EB3B30.toInt()
                style = Paint.Style.FILL
            }
        // Outline (white)
        val strokePaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeWidth = 2f * density
            }
        val cx = sizePx / 2f
        val cy = sizePx / 2f
        // At 104 px and density 2, the stroke is 4, cx is 52 and the fill radius is 48, so the
        // outline circle of radius 46 covers the band from 44 to 48 inside the fill.
        val rad = cx - strokePaint.strokeWidth
        canvas.drawCircle(cx, cy, rad, fillPaint)
        canvas.drawCircle(cx, cy, rad - strokePaint.strokeWidth / 2f, strokePaint)
        // Text
        val label = if (count > 99) "99+" else "$count"
        val textPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textSize = if (count > 99) 11f * density else 15f * density
                typeface = android.graphics.Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                textAlign = Paint.Align.CENTER
            }
        val fontMetrics = textPaint.fontMetrics
        // Ascent is negative, so with ascent -28 and descent 7 the baseline lands 10.5 px below
        // cy, which centers the glyphs vertically.
        val textY = cy - (fontMetrics.ascent + fontMetrics.descent) / 2f
        canvas.drawText(label, cx, textY, textPaint)
        appearance.setIcon(
            ImageProvider.fromBitmap(bitmap),
            IconStyle().apply {
                // The centered anchor puts the middle of the circle on the cluster's position.
                anchor = PointF(0.5f, 0.5f)
                scale = 1f
                zIndex = 18f
            },
        )
        // Each time a cluster is drawn, its taps are sent back to this object's onClusterTap.
        cluster.addClusterTapListener(this)
    }

    override fun onClusterTap(cluster: Cluster): Boolean {
        val map = mapView?.mapWindow?.map ?: return false
        val placemarks = cluster.placemarks
        // Returning false here leaves the tap unhandled.
        if (placemarks.isEmpty()) return false
        val points = placemarks.map { it.geometry }
        // Single point: just center on it
        if (points.size == 1) {
            map.move(
                CameraPosition(points.first(), 17f, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 0.35f),
                null,
            )
            return true
        }
        val minLat = (points.minOfOrNull { it.latitude } ?: 0.0)
        val maxLat = (points.maxOfOrNull { it.latitude } ?: 0.0)
        val minLon = (points.minOfOrNull { it.longitude } ?: 0.0)
        val maxLon = (points.maxOfOrNull { it.longitude } ?: 0.0)

        val latSpan = maxLat - minLat
        val lonSpan = maxLon - minLon
        // Add padding (35% each side)
        val padLat = max(latSpan * 0.35, 0.005)
        val padLon = max(lonSpan * 0.35, 0.005)

        val paddedLatSpan = latSpan + padLat * 2
        val paddedLonSpan = lonSpan + padLon * 2
        val maxSpan = max(paddedLatSpan, paddedLonSpan).coerceAtLeast(0.01)

        // Approximate zoom: 16 - log2(span * 18), clamped to 9..17
        val zoom = (16.0 - ln(maxSpan * 18) / ln(2.0)).toFloat().coerceIn(9f, 17f)

        val center = Point((minLat + maxLat) / 2, (minLon + maxLon) / 2)
        map.move(
            CameraPosition(center, (zoom + 0.5f).coerceAtMost(17f), 0f, 0f),
            Animation(Animation.Type.SMOOTH, 0.35f),
            null,
        )
        return true
    }

    override fun onMapObjectTap(
        mapObject: MapObject,
        point: Point,
    ): Boolean {
        // Null or non-String userData returns false, so the tap is not handled here and onPinTap
        // is not called.
        val storeId = mapObject.userData as? String ?: return false
        onPinTap(storeId)
        return true
    }
}
