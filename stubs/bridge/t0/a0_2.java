package t0;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * t0.a0_2 = material3 BadgeKt: b(badge, modifier, content) = BadgedBox (R8 dropped the $default
 * int, the modifier is always given); the fields are BadgedBox's badge offsets in dp:
 * b = BadgeWithContentHorizontalOffset, c = BadgeWithContentVerticalOffset, d = BadgeOffset.
 */
public final class a0_2 {
    private a0_2() {}

    public static final float b = BadgeKt.getBadgeWithContentHorizontalOffset();
    public static final float c = BadgeKt.getBadgeWithContentVerticalOffset();
    public static final float d = BadgeKt.getBadgeOffset();

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Function3 badge, Modifier modifier, Function3 content, Composer composer, int changed) {
        BadgeKt.BadgedBox(badge, modifier, content, composer, changed, 0);
    }
}
