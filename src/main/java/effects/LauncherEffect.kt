package effects

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.support.SupportUtils
import com.garvabex.app.MainActivity

// effects.LauncherEffect = the DisposableEffect of rememberLauncherForActivityResult: registers the
// contract under the saved key, binds the holder to the registration (results go to the latest
// onResult) and unregisters on dispose. The contract is the compiled form's SupportUtils.
class LauncherEffect internal constructor(
    private val holder: ActivityResultLauncherHolder<Any?>,
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val contract: SupportUtils,
    private val onResult: State<(Any?) -> Unit>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        holder.launcher = registry.register(key, ContractAdapter(contract)) { onResult.value(it) }
        return object : DisposableEffectResult {
            override fun dispose() = holder.unregister()
        }
    }

    private class ContractAdapter(private val contract: SupportUtils) : ActivityResultContract<Any?, Any?>() {
        override fun createIntent(context: Context, input: Any?): Intent = contract.createIntent(context as MainActivity, input)
        override fun parseResult(resultCode: Int, intent: Intent?): Any? = contract.parseResult(resultCode, intent)
        override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? =
            contract.getSynchronousResult(context as MainActivity, input)
    }
}
