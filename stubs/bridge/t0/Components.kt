package t0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.TextFieldColors
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/** material3 Icon(ImageVector, contentDescription, modifier, tint) in compiled form. */
object a4_2 {
    @JvmStatic fun b(imageVector: Any, contentDescription: String?, modifier: Modifier?, tint: Long,
                     composer: Composer, changed: Int, default: Int) =
        M3.icon(imageVector as ImageVector, contentDescription, modifier, tint, composer, changed, default)
}

/**
 * material3 OutlinedTextField(String, ...) in compiled form; R8 removed leadingIcon, prefix, suffix and
 * interactionSource (their slots stay in the flags).
 */
object d6_2 {
    @JvmStatic fun a(value: String?, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
                     textStyle: TextStyle?, label: Any?, placeholder: Any?, trailingIcon: Any?, supportingText: Any?,
                     isError: Boolean, visualTransformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
                     keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?,
                     colors: TextFieldColors?, composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int) =
        M3.outlinedTextField(value, uc(onValueChange), modifier, enabled, readOnly, textStyle, uc(label), uc(placeholder), null,
            uc(trailingIcon), null, null, uc(supportingText), isError, visualTransformation, keyboardOptions, keyboardActions,
            singleLine, maxLines, minLines, null, shape, colors, composer, changed, changed1, changed2, default)
}

/** material3 Scaffold in compiled form (a), and the FabSpacing it lays out with. */
object v6_2 {
    /** FabSpacing of the scaffold layout. */
    val a: androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(16f)
    @JvmStatic fun a(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
                     floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
                     content: Any?, composer: Composer, changed: Int, default: Int) =
        M3.scaffold(modifier, uc(topBar), uc(bottomBar), uc(snackbarHost), uc(floatingActionButton), floatingActionButtonPosition,
            containerColor, contentColor, contentWindowInsets, uc(content), composer, changed, default)
}

/** material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) in compiled form. */
object p6_2 {
    @JvmStatic fun a(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
                     composer: Composer, changed: Int, default: Int) =
        M3.circularProgress(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)
}
