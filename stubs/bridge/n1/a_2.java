// n1.a_2: R8-merged statics: material icons and ProvideContentColorTextStyle.
package n1;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    private a_2() {}

    /** icon cache slot (filled by the caller) */
    public static ImageVector o;

    /** automirrored/filled/ArrowBack */
    public static ImageVector t() { return androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE); }
    /** filled/Call */
    public static ImageVector C() { return androidx.compose.material.icons.filled.CallKt.getCall(Icons.Filled.INSTANCE); }
    /** filled/ShoppingCart */
    public static ImageVector E() { return androidx.compose.material.icons.filled.ShoppingCartKt.getShoppingCart(Icons.Filled.INSTANCE); }
    /** filled/Engineering */
    public static ImageVector z() { return androidx.compose.material.icons.filled.EngineeringKt.getEngineering(Icons.Filled.INSTANCE); }
    /** filled/ContentCopy */
    public static ImageVector x() { return androidx.compose.material.icons.filled.ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE); }
    /** filled/Bluetooth */
    public static ImageVector u() { return androidx.compose.material.icons.filled.BluetoothKt.getBluetooth(Icons.Filled.INSTANCE); }
    /** filled/Schedule */
    public static ImageVector D() { return androidx.compose.material.icons.filled.ScheduleKt.getSchedule(Icons.Filled.INSTANCE); }
    /** automirrored/filled/KeyboardArrowRight */
    public static ImageVector A() { return androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE); }

    private static final java.lang.invoke.MethodHandle PROVIDE = find();

    private static java.lang.invoke.MethodHandle find() {
        try {
            return java.lang.invoke.MethodHandles.publicLookup().findStatic(
                    Class.forName("androidx.compose.material3.internal.ProvideContentColorTextStyleKt"),
                    "ProvideContentColorTextStyle-3J-VO9M",
                    java.lang.invoke.MethodType.methodType(void.class, long.class, androidx.compose.ui.text.TextStyle.class,
                            kotlin.jvm.functions.Function2.class, Composer.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** material3 ProvideContentColorTextStyle(contentColor, textStyle, content) */
    public static void g(long contentColor, androidx.compose.ui.text.TextStyle textStyle,
            kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        try {
            PROVIDE.invokeExact(contentColor, textStyle, content, composer, changed);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
