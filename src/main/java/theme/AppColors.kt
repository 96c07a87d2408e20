package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's colours in one place. The packages app.ui.common, app.ui.theme, app.ui.compose,
 * app.chat and app.checkout name the same object. Members read by compiled-form code are packed
 * colours (Long) or raw dp values (Float); the others are Color.
 */
object AppColors {
    private const val ACCENT = 0xFF007AFF
    private const val TEXT = 0xFF1C1C1E
    private const val SECONDARY = 0xFF8E8E93
    private const val SEPARATOR = 0xFFE5E5EA

    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    // Packed colours (compiled-form callers)
    val textButtonColor: Long = packed(ACCENT)
    val LabelColor: Long = packed(SECONDARY)
    val ValueColor: Long = packed(TEXT)
    val titleText: Long = packed(TEXT)
    val bodyText: Long = packed(0xFF3C3C43)
    val buttonContainer: Long = packed(ACCENT)
    val mutedColor: Long = packed(SECONDARY)
    val mutedText: Long = packed(SECONDARY)
    val m3_onSurface: Long = packed(TEXT)
    val heading: Long = packed(TEXT)
    val muted: Long = packed(SECONDARY)
    val accent: Long = packed(ACCENT)

    // Horizontal screen padding in dp (compiled-form callers)
    val screenPadding: Float = 16f

    // Colours
    val Accent = Color(ACCENT)
    val AccentShadow = Color(ACCENT).copy(alpha = 0.35f)
    val AccentDisabled = Color(0xFFB4D6FF)
    val CardBackground = Color.White
    val CardBorder = Color(SEPARATOR)
    val FieldBackground = Color(0xFFF2F2F7)
    val FieldBorder = Color(0xFFD1D1D6)
    @get:JvmName("getPrimaryColor")
    val Primary = Color(ACCENT)
    val TopBarBackground = Color.White

    val card = Color.White
    val cardShadow = Color(0x33000000)
    val textSecondary = Color(SECONDARY)
    val backgroundColor = Color(0xFFF2F2F7)
    val accentColor = Color(ACCENT)
    val cardColor = Color.White
    val borderColor = Color(SEPARATOR)
    val progressColor = Color(ACCENT)
    val secondaryTextColor = Color(SECONDARY)
    val exitTextColor = Color(0xFFFF3B30)
    val emptyChatIconColor = Color(SECONDARY)
    val helpTextColor = Color(0xFFFF9500)
    val routeTextColor = Color(ACCENT)
    val gold = Color(0xFFF9A825)
    val primary = Color(ACCENT)
    val secondary = Color(0xFF34C759)
    val selectedItemColor = Color(ACCENT)
    val unselectedItemColor = Color(SECONDARY)

    /** Card container: white rounded surface with a soft shadow. */
    @Composable
    fun card(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(16.dp),
        content: @Composable ColumnScope.() -> Unit
    ) = AppCard(modifier, contentPadding, content)

    /** card in compiled form: (modifier, padding, content, composer, changed, defaults). */
    @JvmName("cardCompiled")
    @Suppress("UNCHECKED_CAST")
    fun card(modifier: Modifier?, contentPadding: PaddingValues?, content: Any, composer: Composer, changed: Int, defaults: Int) {
        val m = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        val p = if (defaults and 2 != 0 || contentPadding == null) PaddingValues(16.dp) else contentPadding
        (appCard as (Modifier, PaddingValues, Any, Composer, Int) -> Unit)(m, p, content, composer, changed)
    }

    /**
     * A document link from the server: absolute links stay, a path is resolved against the
     * service API host. Returns null for anything that is not a usable link.
     */
    fun resolveUrl(url: String?): String? {
        val value = url?.trim().orEmpty()
        if (value.isEmpty()) return null
        if (value.startsWith("http://", true) || value.startsWith("https://", true)) return value
        if (value.contains("://")) return null
        val host = "api.service.example".trim().removeSuffix("/")
        return "https://" + host + (if (value.startsWith("/")) value else "/$value")
    }
}

private val appCard: @Composable (Modifier, PaddingValues, @Composable ColumnScope.() -> Unit) -> Unit = ::AppCard

// The same card as SupportUtils.SectionCard: shadow before clip, background, then padding.
@Composable
private fun AppCard(modifier: Modifier, contentPadding: PaddingValues, content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = modifier
            .shadow(5.dp, shape, spotColor = AppColors.cardShadow)
            .clip(shape)
            .background(AppColors.card)
            .padding(contentPadding),
        content = content
    )
}
