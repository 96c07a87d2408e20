package w6;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.reflect.KClass;

/** w6.a_2.m = viewModel(modelClass, owner, key, factory, extras) of lifecycle-viewmodel-compose in compiled form
 * (called from Java, as a @Composable cannot be called from plain Kotlin; a_2.kt hands on to it). */
public final class ViewModelAccess {
    private ViewModelAccess() {}

    public static <VM extends ViewModel> VM m(KClass<VM> modelClass, ViewModelStoreOwner owner, String key,
                                              ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, 0, 0);
    }
}
