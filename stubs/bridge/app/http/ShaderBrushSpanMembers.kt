package app.http

import android.graphics.Shader
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.text.platform.style.ShaderBrushSpan

// Members of ShaderBrushSpan and ShaderBrush that SwitchLambda's shader lambda (variant 3) calls:
// a = shaderBrush, c = the state behind size (private, read by reflection), b(size) = createShader.
internal val ShaderBrushSpan.a: ShaderBrush get() = shaderBrush

@Suppress("UNCHECKED_CAST")
internal val ShaderBrushSpan.c: MutableState<Size>
    get() = ShaderBrushSpan::class.java.getDeclaredField("size\$delegate")
        .apply { isAccessible = true }.get(this) as MutableState<Size>

internal fun ShaderBrush.b(size: Long): Shader = createShader(Size(size))
