package screens

import androidx.compose.runtime.MutableState

/** A click of a top bar action; [kind] 8 is the search bar's clear button: it empties the query in [state]. */
class TopBarClickLambda(private val kind: Int, private val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = ""
    }
}
