package colorscheme

// Source-level callers (Text(color = ...), Icon(tint = ...)) read the compiled-form names of
// material3 ColorScheme (t0.t0_2) and Color.Companion as Colors, while the templates give them as
// packed Longs for compiled-form calls. A file imports these by name to get the Color form.
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

val ColorScheme.a: Color get() = primary
val ColorScheme.q: Color get() = onSurface
val ColorScheme.s: Color get() = onSurfaceVariant
val ColorScheme.w: Color get() = error
val Color.Companion.d: Color get() = Color.White
