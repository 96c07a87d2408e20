package bh

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.State
import com.google.android.gms.tasks.OnSuccessListener

/**
 * bh.a_2(kind, target): result callbacks that hand the result on. Kind 3 is the callback
 * rememberLauncherForActivityResult registers (target = the State holding the current onResult);
 * any other kind is a Task success listener that calls target (a one-argument function) with the result.
 */
@Suppress("UNCHECKED_CAST")
class a_2(private val kind: Int, private val target: Any?) : ActivityResultCallback<Any?>, OnSuccessListener<Any?> {
    override fun onActivityResult(result: Any?) = deliver(result)

    override fun onSuccess(result: Any?) = deliver(result)

    private fun deliver(result: Any?) {
        when (kind) {
            3 -> ((target as State<Any?>).value as (Any?) -> Any?).invoke(result)
            else -> (target as (Any?) -> Any?).invoke(result)
        }
    }
}
