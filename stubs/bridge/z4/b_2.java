package z4;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/** z4.b_2 = LocalViewModelStoreOwner; a = its current owner (null when none is provided). */
public final class b_2 {
    private b_2() {}

    public static ViewModelStoreOwner a(Composer composer) { return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6); }
}
