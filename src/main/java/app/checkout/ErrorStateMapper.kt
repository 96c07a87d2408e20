/*
 * Turns a failure into a new CartState, picking the branch by kind. Kind 0 empties the search
 * results, stops the search loading flag and stores a search error message built from the
 * throwable. Any other kind stops the main loading flag and stores a general error message.
 * Passing anything but a CartState makes the cast throw.
 */
package app.checkout

import app.support.SupportUtils
import kotlin.jvm.internal.Lambda

class ErrorStateMapper(
    @JvmField val kind: Int,
    @JvmField val error: Throwable
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        var cartState: CartState = value as CartState
        // Kind is fixed at construction, so one instance always produces the same kind of error
        // state.
        when (this.kind) {
            0 -> {
                return cartState.copy(
                    searchResultProducts = emptyList(),
                    searchResultsLoading = false,
                    searchResultsError = SupportUtils.getErrorMessage(
                        "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u043e\u0438\u0441\u043a\u0430",
                        this.error
                    )
                )
            }

            else -> {
                return cartState.copy(
                    isLoading = false,
                    error = SupportUtils.getErrorMessage(
                        "\u041e\u0448\u0438\u0431\u043a\u0430 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438 \u043c\u0430\u0440\u043a\u0435\u0442\u043f\u043b\u0435\u0439\u0441\u0430",
                        this.error
                    )
                )
            }
        }
    }
}
