package s3;

import android.content.Context;
import androidx.core.content.ContextCompat;

/** s3.f_2 = androidx.core.content.ContextCompat; a = checkSelfPermission. */
public final class f_2 {
    private f_2() {}

    public static int a(Context context, String permission) { return ContextCompat.checkSelfPermission(context, permission); }
}
