/*
 * A two-argument suspend function object that shows one fixed snackbar message through
 * SnackbarHostState whenever flag holds true, then sets flag to false. caseIndex picks the
 * message; the two branches are otherwise identical. invoke always works on a fresh copy created
 * by g, and j runs a two-step state machine in which step records whether the snackbar call has
 * already suspended.
 */
package app.checkout

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SnackbarEffect(
    @JvmField val repository: SnackbarHostState,
    @JvmField val flag: MutableState<Any?>,
    continuation: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : rf.i_2(2, continuation), yf.e_2 {
    /**
     * step is 0 before the snackbar call and 1 once j has started that call. Any other value makes
     * j throw.
     */
    @JvmField
    var step: Int = 0

    /**
     * Returns a new instance with the same repository, flag and caseIndex but the given
     * continuation, so step starts again at 0. The dispatcher argument is not used.
     */
    override fun g(dispatcher: Any?, continuation: Continuation<Any?>?): Continuation<Any?> {
        when (caseIndex) {
            0 -> {
                return SnackbarEffect(repository, flag, continuation, 0)
            }
            else -> {
                return SnackbarEffect(repository, flag, continuation, 1)
            }
        }
    }

    /**
     * Each call runs j on a fresh copy from g, so repeated invocations never share step.
     */
    override fun invoke(
        dispatcher: Any?,
        continuation: Any?
    ): Any? {
        val scope = dispatcher as CoroutineScope
        val completion = continuation as Continuation<Any?>
        return when (caseIndex) {
            0 -> (g(scope, completion) as SnackbarEffect).j(Unit.a)
            else -> (g(scope, completion) as SnackbarEffect).j(Unit.a)
        }
    }

    override fun j(intermediate: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Step 1 means j is being resumed after the snackbar call suspended. flag is only
                // cleared here, once that call has finished.
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    lf.a_2.f(intermediate)
                    flag.value = false
                } else {
                    lf.a_2.f(intermediate)
                    // When flag is false, nothing is shown and flag is left untouched. When it is
                    // true, flag stays true until the snackbar call returns, either right away or
                    // on resumption.
                    if (flag.value as Boolean) {
                        step = 1
                        val result = t0.SnackbarCalls.b(
                            repository,
                            "\u041d\u043e\u043c\u0435\u0440 \u0437\u0430\u043a\u0430\u0437\u0430 \u0441\u043a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u043d",
                            this
                        )
                        if (result === qf.a_2.COROUTINE_SUSPENDED) {
                            return result
                        }
                        flag.value = false
                    }
                }
                return Unit.a
            }
            else -> {
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    lf.a_2.f(intermediate)
                    flag.value = false
                } else {
                    lf.a_2.f(intermediate)
                    // Same flow as case 0; only the fixed message string differs.
                    if (flag.value as Boolean) {
                        step = 1
                        val result = t0.SnackbarCalls.b(
                            repository,
                            "\u0422\u043e\u0432\u0430\u0440\u044b \u0438\u0437 \u0437\u0430\u043a\u0430\u0437\u0430 \u0434\u043e\u0431\u0430\u0432\u043b\u0435\u043d\u044b \u0432 \u043a\u043e\u0440\u0437\u0438\u043d\u0443",
                            this
                        )
                        if (result === qf.a_2.COROUTINE_SUSPENDED) {
                            return result
                        }
                        flag.value = false
                    }
                }
                return Unit.a
            }
        }
    }
}
