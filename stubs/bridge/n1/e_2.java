// n1.e_2: R8-merged statics: material icons, Modifier.clip, stringResource, Size(w, h), scroll constraint check.
package n1;

import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class e_2 {
    private e_2() {}

    /** icon cache slot (filled by the caller) */
    public static ImageVector o;
    /** filled/Place */
    public static ImageVector o() { return androidx.compose.material.icons.filled.PlaceKt.getPlace(Icons.Filled.INSTANCE); }
    /** filled/Tune */
    public static ImageVector v() { return androidx.compose.material.icons.filled.TuneKt.getTune(Icons.Filled.INSTANCE); }
    /** filled/Star */
    public static ImageVector t() { return androidx.compose.material.icons.filled.StarKt.getStar(Icons.Filled.INSTANCE); }
    /** filled/LocationOn */
    public static ImageVector q() { return androidx.compose.material.icons.filled.LocationOnKt.getLocationOn(Icons.Filled.INSTANCE); }
    /** filled/Security */
    public static ImageVector p() { return androidx.compose.material.icons.filled.SecurityKt.getSecurity(Icons.Filled.INSTANCE); }
    /** filled/CreditCard */
    public static ImageVector l() { return androidx.compose.material.icons.filled.CreditCardKt.getCreditCard(Icons.Filled.INSTANCE); }

    /** ClipKt.clip(modifier, shape) */
    public static Modifier d(Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    /** StringResources_androidKt.stringResource(id) */
    public static String u(int id, Composer composer) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** SizeKt.Size(width, height), packed */
    public static long b(float width, float height) {
        return (((long) Float.floatToRawIntBits(width)) << 32) | (((long) Float.floatToRawIntBits(height)) & 0xFFFFFFFFL);
    }

    public static long b(int width, int height) {
        return b((float) width, (float) height);
    }

    /** CheckScrollableContainerConstraintsKt.checkScrollableContainerConstraints(constraints, orientation) */
    public static void c(long constraints, androidx.compose.foundation.gestures.Orientation orientation) {
        n1.N1Calls.checkScrollableContainerConstraints(constraints, orientation);
    }
}
