// n0.n0_2: R8-merged statics: material icons, Rect(offset,size), bundle put helpers, date skeleton format.
package n0;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class n0_2 {
    private n0_2() {}

    /** filled/ShoppingBag */
    public static ImageVector v() { return androidx.compose.material.icons.filled.ShoppingBagKt.getShoppingBag(Icons.Filled.INSTANCE); }
    /** filled/Close */
    public static ImageVector l() { return androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE); }
    /** filled/Person */
    public static ImageVector t() { return androidx.compose.material.icons.filled.PersonKt.getPerson(Icons.Filled.INSTANCE); }
    /** outlined/StarBorder */
    public static ImageVector w() { return androidx.compose.material.icons.outlined.StarBorderKt.getStarBorder(Icons.Outlined.INSTANCE); }
    /** filled/LocationOn */
    public static ImageVector o() { return androidx.compose.material.icons.filled.LocationOnKt.getLocationOn(Icons.Filled.INSTANCE); }
    /** filled/Inventory */
    public static ImageVector j() { return androidx.compose.material.icons.filled.InventoryKt.getInventory(Icons.Filled.INSTANCE); }
    /** filled/AccountCircle */
    public static ImageVector i() { return androidx.compose.material.icons.filled.AccountCircleKt.getAccountCircle(Icons.Filled.INSTANCE); }

    /** RectKt.Rect(offset, size): both packed as two floats */
    public static androidx.compose.ui.geometry.Rect b(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new androidx.compose.ui.geometry.Rect(left, top,
                left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
    /** JsonElementBuildersKt.put(builder, key, Number) */
    public static kotlinx.serialization.json.JsonElement D(h5.n_2 builder, String key, Number value) {
        return builder.content.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
    }
    /** JsonElementBuildersKt.put(builder, key, String) */
    public static kotlinx.serialization.json.JsonElement E(h5.n_2 builder, String key, String value) {
        return builder.content.put(key, kotlinx.serialization.json.JsonElementKt.JsonPrimitive(value));
    }
}
