package t0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CalendarLocale_androidKt;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.TypographyKeyTokens;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.window.DialogProperties;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Calls into material3 1.3.1 compiled composables for the t0 bridge objects: direct calls where the
 * name is plain, MethodHandles where it is mangled (value-class parameters). Flags pass unchanged.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class M3 {
    private M3() {}

    private static final Class<?> I = int.class, J = long.class, F = float.class, Z = boolean.class, V = void.class;

    static MethodHandle find(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static MethodHandle findVirtual(Class<?> owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findVirtual(owner, name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    public static void button(int kind, Function0 onClick, Modifier modifier, boolean enabled, Shape shape,
                              ButtonColors colors, Object elevation, BorderStroke border,
                              androidx.compose.foundation.layout.PaddingValues padding,
                              androidx.compose.foundation.interaction.MutableInteractionSource source,
                              Function3 content, Composer composer, int changed, int dflt) {
        androidx.compose.material3.ButtonElevation el = (androidx.compose.material3.ButtonElevation) elevation;
        switch (kind) {
            case 0: ButtonKt.Button(onClick, modifier, enabled, shape, colors, el, border, padding, source, content, composer, changed, dflt); break;
            case 1: ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, el, border, padding, source, content, composer, changed, dflt); break;
            default: ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, el, border, padding, source, content, composer, changed, dflt); break;
        }
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
                                  androidx.compose.foundation.interaction.MutableInteractionSource source,
                                  Function2 content, Composer composer, int changed, int dflt) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, source, content, composer, changed, dflt);
    }

    public static void card(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border,
                            Function3 content, Composer composer, int changed, int dflt) {
        CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, dflt);
    }

    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            boolean readOnly, TextStyle textStyle, Function2 label, Function2 placeholder, Function2 leadingIcon,
            Function2 trailingIcon, Function2 prefix, Function2 suffix, Function2 supportingText, boolean isError,
            VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions,
            boolean singleLine, int maxLines, int minLines,
            androidx.compose.foundation.interaction.MutableInteractionSource source, Shape shape, TextFieldColors colors,
            Composer composer, int changed, int changed1, int changed2, int dflt) {
        OutlinedTextFieldKt.OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label,
            placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError, visualTransformation,
            keyboardOptions, keyboardActions, singleLine, maxLines, minLines, source, shape, colors, composer,
            changed, changed1, changed2, dflt);
    }

    public static androidx.compose.material3.ColorScheme colorScheme(Composer composer) {
        return MaterialTheme.INSTANCE.getColorScheme(composer, 6);
    }

    public static androidx.compose.material3.Typography typography(Composer composer) {
        return MaterialTheme.INSTANCE.getTypography(composer, 6);
    }

    public static Locale defaultLocale(Composer composer) { return CalendarLocale_androidKt.defaultLocale(composer, 0); }

    /** Colour of a ColorSchemeKeyTokens entry; R8 unboxed the enum to ordinal + 1. */
    public static long colorToken(int token, Composer composer) {
        return ColorSchemeKt.getValue(ColorSchemeKeyTokens.values()[token - 1], composer, 0);
    }

    /** Text style of a TypographyKeyTokens entry; R8 unboxed the enum to ordinal + 1. */
    public static TextStyle typographyToken(int token, Composer composer) {
        return TypographyKt.getValue(TypographyKeyTokens.values()[token - 1], composer, 0);
    }

    private static final MethodHandle DIVIDER = find(androidx.compose.material3.DividerKt.class, "HorizontalDivider-9IZ8Weo",
        V, Modifier.class, F, J, Composer.class, I, I);

    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int dflt) {
        try { DIVIDER.invokeExact(modifier, thickness, color, composer, changed, dflt); } catch (Throwable t) { throw rethrow(t); }
    }

    private static final MethodHandle ICON = find(androidx.compose.material3.IconKt.class, "Icon-ww6aTOc",
        V, ImageVector.class, String.class, Modifier.class, J, Composer.class, I, I);

    public static void icon(ImageVector icon, String description, Modifier modifier, long tint, Composer composer, int changed, int dflt) {
        try { ICON.invokeExact(icon, description, modifier, tint, composer, changed, dflt); } catch (Throwable t) { throw rethrow(t); }
    }

    private static final MethodHandle ALERT = find(androidx.compose.material3.AndroidAlertDialog_androidKt.class, "AlertDialog-Oix01E0",
        V, Function0.class, Function2.class, Modifier.class, Function2.class, Function2.class, Function2.class, Function2.class,
        Shape.class, J, J, J, J, F, DialogProperties.class, Composer.class, I, I, I);

    public static void alertDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton,
            Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor,
            long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties,
            Composer composer, int changed, int changed1, int dflt) {
        try {
            ALERT.invokeExact(onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
                iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, dflt);
        } catch (Throwable t) { throw rethrow(t); }
    }

    private static final MethodHandle SCAFFOLD = find(androidx.compose.material3.ScaffoldKt.class, "Scaffold-TvnljyQ",
        V, Modifier.class, Function2.class, Function2.class, Function2.class, Function2.class, I, J, J, WindowInsets.class,
        Function3.class, Composer.class, I, I);

    public static void scaffold(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost, Function2 fab,
            int fabPosition, long containerColor, long contentColor, WindowInsets insets, Function3 content,
            Composer composer, int changed, int dflt) {
        try {
            SCAFFOLD.invokeExact(modifier, topBar, bottomBar, snackbarHost, fab, fabPosition, containerColor, contentColor, insets,
                content, composer, changed, dflt);
        } catch (Throwable t) { throw rethrow(t); }
    }

    private static final MethodHandle BUTTON_COLORS = findVirtual(ButtonDefaults.class, "buttonColors-ro_MJ88",
        ButtonColors.class, J, J, J, J, Composer.class, I, I);

    public static ButtonColors buttonColors(long container, long content, long disabledContainer, long disabledContent,
                                            Composer composer, int changed, int dflt) {
        try {
            return (ButtonColors) BUTTON_COLORS.invokeExact(ButtonDefaults.INSTANCE, container, content, disabledContainer,
                disabledContent, composer, changed, dflt);
        } catch (Throwable t) { throw rethrow(t); }
    }

    private static final MethodHandle CIRCULAR = find(androidx.compose.material3.ProgressIndicatorKt.class,
        "CircularProgressIndicator-LxG7B9w", V, Modifier.class, J, F, J, I, Composer.class, I, I);

    public static void circularProgress(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
                                        Composer composer, int changed, int dflt) {
        try { CIRCULAR.invokeExact(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, dflt); }
        catch (Throwable t) { throw rethrow(t); }
    }

    private static final MethodHandle TOP_APP_BAR = find(androidx.compose.material3.AppBarKt.class, "TopAppBar-GHTll3U",
        V, Function2.class, Modifier.class, Function2.class, Function3.class, F, WindowInsets.class,
        androidx.compose.material3.TopAppBarColors.class, androidx.compose.material3.TopAppBarScrollBehavior.class, Composer.class, I, I);
    private static final MethodHandle CENTER_TOP_APP_BAR = find(androidx.compose.material3.AppBarKt.class, "CenterAlignedTopAppBar-GHTll3U",
        V, Function2.class, Modifier.class, Function2.class, Function3.class, F, WindowInsets.class,
        androidx.compose.material3.TopAppBarColors.class, androidx.compose.material3.TopAppBarScrollBehavior.class, Composer.class, I, I);

    public static void topAppBar(boolean centered, Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions,
            float expandedHeight, WindowInsets insets, androidx.compose.material3.TopAppBarColors colors,
            androidx.compose.material3.TopAppBarScrollBehavior scrollBehavior, Composer composer, int changed, int dflt) {
        try {
            (centered ? CENTER_TOP_APP_BAR : TOP_APP_BAR).invokeExact(title, modifier, navigationIcon, actions, expandedHeight, insets,
                colors, scrollBehavior, composer, changed, dflt);
        } catch (Throwable t) { throw rethrow(t); }
    }

    private static final MethodHandle APP_BAR_COLORS = findVirtual(androidx.compose.material3.TopAppBarDefaults.class,
        "topAppBarColors-zjMxDiM", androidx.compose.material3.TopAppBarColors.class, J, J, J, J, J, Composer.class, I, I);
    private static final MethodHandle CENTER_APP_BAR_COLORS = findVirtual(androidx.compose.material3.TopAppBarDefaults.class,
        "centerAlignedTopAppBarColors-zjMxDiM", androidx.compose.material3.TopAppBarColors.class, J, J, J, J, J, Composer.class, I, I);

    public static androidx.compose.material3.TopAppBarColors appBarColors(boolean centered, long container, long scrolledContainer,
            long navigationIcon, long title, long actionIcon, Composer composer, int changed, int dflt) {
        try {
            return (androidx.compose.material3.TopAppBarColors) (centered ? CENTER_APP_BAR_COLORS : APP_BAR_COLORS).invokeExact(
                androidx.compose.material3.TopAppBarDefaults.INSTANCE, container, scrolledContainer, navigationIcon, title, actionIcon,
                composer, changed, dflt);
        } catch (Throwable t) { throw rethrow(t); }
    }

    public static void datePicker(androidx.compose.material3.DatePickerState state, Modifier modifier,
            androidx.compose.material3.DatePickerFormatter formatter, Function2 title, Function2 headline, boolean showModeToggle,
            androidx.compose.material3.DatePickerColors colors, Composer composer, int changed, int dflt) {
        androidx.compose.material3.DatePickerKt.DatePicker(state, modifier, formatter, title, headline, showModeToggle, colors,
            composer, changed, dflt);
    }

    public static void exposedDropdownMenuBox(boolean expanded, Function1 onExpandedChange, Modifier modifier, Function3 content,
                                              Composer composer, int changed, int dflt) {
        androidx.compose.material3.ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(expanded, onExpandedChange, modifier,
            content, composer, changed, dflt);
    }

    private static final MethodHandle MODAL_SHEET = find(androidx.compose.material3.ModalBottomSheetKt.class, "ModalBottomSheet-dYc4hso",
        V, Function0.class, Modifier.class, androidx.compose.material3.SheetState.class, F, Shape.class, J, J, F, J, Function2.class,
        Function2.class, androidx.compose.material3.ModalBottomSheetProperties.class, Function3.class, Composer.class, I, I, I);

    public static void modalBottomSheet(Function0 onDismissRequest, Modifier modifier, androidx.compose.material3.SheetState sheetState,
            float sheetMaxWidth, Shape shape, long containerColor, long contentColor, float tonalElevation, long scrimColor,
            Function2 dragHandle, Function2 contentWindowInsets, androidx.compose.material3.ModalBottomSheetProperties properties,
            Function3 content, Composer composer, int changed, int changed1, int dflt) {
        try {
            MODAL_SHEET.invokeExact(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
                tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content, composer, changed, changed1, dflt);
        } catch (Throwable t) { throw rethrow(t); }
    }

    public static androidx.compose.material3.SheetState rememberModalBottomSheetState(boolean skipPartiallyExpanded,
            Function1 confirmValueChange, Composer composer, int changed, int dflt) {
        return androidx.compose.material3.ModalBottomSheetKt.rememberModalBottomSheetState(skipPartiallyExpanded, confirmValueChange,
            composer, changed, dflt);
    }

    private static final MethodHandle DATE_TITLE = findVirtual(androidx.compose.material3.DatePickerDefaults.class,
        "DatePickerTitle-hOD91z4", V, I, Modifier.class, Composer.class, I, I);
    private static final MethodHandle DATE_HEADLINE = findVirtual(androidx.compose.material3.DatePickerDefaults.class,
        "DatePickerHeadline-3kbWawI", V, Long.class, I, androidx.compose.material3.DatePickerFormatter.class, Modifier.class,
        Composer.class, I, I);

    public static void datePickerTitle(int displayMode, Modifier modifier, Composer composer, int changed, int dflt) {
        try {
            DATE_TITLE.invokeExact(androidx.compose.material3.DatePickerDefaults.INSTANCE, displayMode, modifier, composer, changed, dflt);
        } catch (Throwable t) { throw rethrow(t); }
    }

    public static void datePickerHeadline(Long selectedDateMillis, int displayMode,
            androidx.compose.material3.DatePickerFormatter formatter, Modifier modifier, Composer composer, int changed, int dflt) {
        try {
            DATE_HEADLINE.invokeExact(androidx.compose.material3.DatePickerDefaults.INSTANCE, selectedDateMillis, displayMode, formatter,
                modifier, composer, changed, dflt);
        } catch (Throwable t) { throw rethrow(t); }
    }

    public static void dateRangePicker(androidx.compose.material3.DateRangePickerState state, Modifier modifier,
            androidx.compose.material3.DatePickerFormatter formatter, Function2 title, Function2 headline, boolean showModeToggle,
            androidx.compose.material3.DatePickerColors colors, Composer composer, int changed, int dflt) {
        androidx.compose.material3.DateRangePickerKt.DateRangePicker(state, modifier, formatter, title, headline, showModeToggle, colors,
            composer, changed, dflt);
    }

    private static final MethodHandle RANGE_TITLE = findVirtual(androidx.compose.material3.DateRangePickerDefaults.class,
        "DateRangePickerTitle-hOD91z4", V, I, Modifier.class, Composer.class, I, I);
    private static final MethodHandle RANGE_HEADLINE = findVirtual(androidx.compose.material3.DateRangePickerDefaults.class,
        "DateRangePickerHeadline-v84Udv0", V, Long.class, Long.class, I, androidx.compose.material3.DatePickerFormatter.class,
        Modifier.class, Composer.class, I, I);

    public static void dateRangePickerTitle(int displayMode, Modifier modifier, Composer composer, int changed, int dflt) {
        try {
            RANGE_TITLE.invokeExact(androidx.compose.material3.DateRangePickerDefaults.INSTANCE, displayMode, modifier, composer, changed, dflt);
        } catch (Throwable t) { throw rethrow(t); }
    }

    public static void dateRangePickerHeadline(Long start, Long end, int displayMode,
            androidx.compose.material3.DatePickerFormatter formatter, Modifier modifier, Composer composer, int changed, int dflt) {
        try {
            RANGE_HEADLINE.invokeExact(androidx.compose.material3.DateRangePickerDefaults.INSTANCE, start, end, displayMode, formatter,
                modifier, composer, changed, dflt);
        } catch (Throwable t) { throw rethrow(t); }
    }

    private static final MethodHandle MODE_TOGGLE = find(androidx.compose.material3.DatePickerKt.class, "DisplayModeToggleButton-tER2X8s",
        V, Modifier.class, I, Function1.class, Composer.class, I);

    public static void displayModeToggleButton(Modifier modifier, int displayMode, Function1 onDisplayModeChange, Composer composer,
                                               int changed) {
        try { MODE_TOGGLE.invokeExact(modifier, displayMode, onDisplayModeChange, composer, changed); } catch (Throwable t) { throw rethrow(t); }
    }

    // t0.p3_2.a: ExposedDropdownMenuDefaults.TrailingIcon in compiled form, the modifier given ($default 0).
    public static void trailingIcon(androidx.compose.material3.ExposedDropdownMenuDefaults defaults, boolean expanded,
            androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        defaults.TrailingIcon(expanded, modifier, composer, changed, 0);
    }
}
