// j0.h_2 = androidx.compose.foundation.text.BasicTextFieldKt (compiled form, readOnly removed by R8 and always false).
package j0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

public final class h_2 {
    private h_2() {}

    private static final kotlin.jvm.functions.Function1<Object, kotlin.Unit> NO_LAYOUT_CALLBACK = result -> kotlin.Unit.INSTANCE;

    /** BasicTextField(value: String, ...) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(String value, kotlin.jvm.functions.Function1 onValueChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
            int maxLines, int minLines, VisualTransformation visualTransformation, kotlin.jvm.functions.Function1 onTextLayout,
            MutableInteractionSource interactionSource, Brush cursorBrush, kotlin.jvm.functions.Function3 decorationBox,
            Composer composer, int changed) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, false, textStyle, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, visualTransformation, onTextLayout != null ? onTextLayout : NO_LAYOUT_CALLBACK,
                interactionSource, cursorBrush, decorationBox, composer, changed, 0, 0);
    }

    /** BasicTextField(value: TextFieldValue, ...) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(TextFieldValue value, kotlin.jvm.functions.Function1 onValueChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine,
            int maxLines, int minLines, VisualTransformation visualTransformation, kotlin.jvm.functions.Function1 onTextLayout,
            MutableInteractionSource interactionSource, Brush cursorBrush, kotlin.jvm.functions.Function3 decorationBox,
            Composer composer, int changed) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, false, textStyle, keyboardOptions, keyboardActions,
                singleLine, maxLines, minLines, visualTransformation, onTextLayout != null ? onTextLayout : NO_LAYOUT_CALLBACK,
                interactionSource, cursorBrush, decorationBox, composer, changed, 0, 0);
    }
}
