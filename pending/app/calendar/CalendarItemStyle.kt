/*
 * Implements many unrelated single-method callbacks, factories and wrappers in one class. The
 * constructor's type number matters only in getInstance and toString; every other override ignores
 * it. createDefault and createNamed both pass through the companion's createTypeface, with null or
 * the family name. The companion also holds a shared DEFAULT instance and a factory that reads a
 * style resource. No method changes instance state, so calls need no order.
 */
package app.calendar

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import app.device.FontFamilyName
import app.device.FontWeight
import app.device.TypefaceFactory
import app.device.ui2.DeviceWizardUi
import app.flowx.ui.FlowxUi
import app.http.Authenticator
import app.http.LocalStorage
import app.http.Request
import app.http.Route
import app.jobs.AppNavigation
import app.ui.attrs.ThemeAttrs
import clock.Clock
import components.Container
import components.ResultCallback
import engine.DigestWrapper
import engine.EngineWrapper
import engine.KeyFactoryWrapper
import io.netty.handler.codec.e_2
import io.netty.handler.codec.g_2
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Collections
import java.util.HashSet
import menu.MenuCallback
import menu.MenuModel
import reactive.Consumer
import registry.Registry
import scheduling.ConfigValue
import scheduling.Flag
import scheduling.SchedulerConfig
import shape.Outline
import shape.RectangleOutline
import shape.Shape
import streams.Subscription
import supply.Supplier
import support.Hook
import timing.TimeSource
import transport.Priority
import units.Density
import units.LayoutDirection

class CalendarItemStyle(val type: Int) : Authenticator, Clock, Consumer, e_2, MenuCallback, EngineWrapper, KeyFactoryWrapper, DigestWrapper, Shape, TypefaceFactory, Supplier, Hook, ResultCallback {
    constructor(view: RecyclerView) : this(7)

    companion object {
        @JvmField
        val DEFAULT = CalendarItemStyle(28)

        // Reads edge offsets, three text appearances, a pixel size and a shape model from the
        // style, then checks the four edges.
        @JvmStatic
        fun fromStyleResource(context: Context, styleResId: Int): CalendarItemStyle {
            // This check runs before obtainStyledAttributes, so a zero id is caught before any
            // attribute is read.
            DeviceWizardUi.requireCondition("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0)
            val attributes = context.obtainStyledAttributes(styleResId, ThemeAttrs.attrsRadio)
            // Attribute indices are not in edge order: left is index 0, top 2, right 1 and bottom
            // 3, each 0 px when absent.
            val left = attributes.getDimensionPixelOffset(0, 0)
            val top = attributes.getDimensionPixelOffset(2, 0)
            val right = attributes.getDimensionPixelOffset(1, 0)
            val bottom = attributes.getDimensionPixelOffset(3, 0)
            val bounds = Rect(left, top, right, bottom)
            val textAppearance = FlowxUi.readAttribute(context, attributes, 4)
            val textAppearance2 = FlowxUi.readAttribute(context, attributes, 9)
            val textAppearance3 = FlowxUi.readAttribute(context, attributes, 7)
            val dimensionPixelSize = attributes.getDimensionPixelSize(8, 0)
            val shapeAppearanceModel = ShapeModel.builder(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0), UserSession(0)).build()
            // This must follow the last read, because a recycled TypedArray cannot be read again.
            attributes.recycle()
            val style = CalendarItemStyle(5)
            DeviceWizardUi.requireNonNegative(bounds.left)
            DeviceWizardUi.requireNonNegative(bounds.top)
            DeviceWizardUi.requireNonNegative(bounds.right)
            DeviceWizardUi.requireNonNegative(bounds.bottom)
            return style
        }

        // Returns Typeface.DEFAULT only when style is 0, the weight is Normal and str is null or
        // empty. Otherwise it builds from the named family, or DEFAULT when str is null, at
        // fontWeight.weight, italic exactly when style is 1. For example, (null, Normal, 1) gives
        // an italic DEFAULT.
        @JvmStatic
        fun createTypeface(str: String?, fontWeight: FontWeight, style: Int): Typeface {
            if (style != 0 || (fontWeight != FontWeight.Normal || (str != null && str.length != 0))) {
                return Typeface.create(if (str == null) Typeface.DEFAULT else Typeface.create(str, 0), fontWeight.weight, style == 1)
            }
            return Typeface.DEFAULT
        }
    }
    override fun onCloseMenu(menu: MenuModel, closing: Boolean) = Unit
    /**
     * Any argument that is not a Subscription throws ClassCastException. Long.MAX_VALUE is the
     * reactive-streams value for unbounded demand.
     */
    override fun accept(obj: Any) = (obj as Subscription).request(Long.MAX_VALUE)
    override fun createDefault(fontWeight: FontWeight, style: Int): Typeface? = Companion.createTypeface(null, fontWeight, style)
    /**
     * Type 26 yields a KeyFactory and every other type a MessageDigest. A null provider uses the
     * default lookup, and an unknown algorithm throws NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(str: String?, provider: Provider?): Any = when (type) {
        26 -> if (provider == null) KeyFactory.getInstance(str) else KeyFactory.getInstance(str, provider)
        else -> if (provider == null) MessageDigest.getInstance(str) else MessageDigest.getInstance(str, provider)
    }
    override fun authenticate(route: Route, response: LocalStorage): Request? = null
    /**
     * Counts milliseconds since boot, including deep sleep, and does not jump when the wall clock
     * is set.
     */
    override fun getTime(): Long = SystemClock.elapsedRealtime()
    override fun createNamed(family: FontFamilyName, fontWeight: FontWeight, style: Int): Typeface? = Companion.createTypeface(family.name, fontWeight, style)
    override fun onOpenSubMenu(menu: MenuModel) = false
    /**
     * 24L*60L*60L*1000L is 86,400,000, a day in milliseconds. It is every entry's second value and
     * VERY_LOW's first, while DEFAULT takes 30,000 and HIGHEST 1,000.
     */
    override fun get(): Any {
        val clock = TimeSource(4)
        val configs = hashMapOf(
            Priority.DEFAULT to ConfigValue(30_000L, 24L*60L*60L*1000L, Collections.emptySet()),
            Priority.HIGHEST to ConfigValue(1_000L, 24L*60L*60L*1000L, Collections.emptySet()),
            Priority.VERY_LOW to ConfigValue(24L*60L*60L*1000L, 24L*60L*60L*1000L, Collections.unmodifiableSet(HashSet(listOf(Flag.DEVICE_IDLE)))))
        // Map keys are distinct, so this throws whenever Priority declares any value beyond the
        // three configured here.
        if (configs.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        return SchedulerConfig(clock, configs)
    }
    override fun h(input: g_2) = Unit
    override fun onResult(container: Container): Any? {
        // Reading the field makes sure the registry class is initialized.
        Registry.entry
        return null
    }
    override fun createOutline(l: Long, layoutDirection: LayoutDirection, density: Density): Outline {
        val rect = AppNavigation.rectOf(0L, l)
        return RectangleOutline(rect)
    }
    override fun toString(): String = when (type) {
        17 -> "RectangleShape"
        else -> super.toString()
    }
}
