package x2

import androidx.compose.ui.text.input.ImeAction

/** ImeAction from its int value (box-impl; the constructor is private): -1 Unspecified, 0 None, 1 Default .. 7 Done. */
fun o_2(value: Int): ImeAction = when (value) {
    0 -> ImeAction.None
    1 -> ImeAction.Default
    2 -> ImeAction.Go
    3 -> ImeAction.Search
    4 -> ImeAction.Send
    5 -> ImeAction.Previous
    6 -> ImeAction.Next
    7 -> ImeAction.Done
    else -> ImeAction.Unspecified
}

/** The int value of an ImeAction (unbox-impl), the inverse of o_2. */
fun imeActionValue(action: ImeAction): Int = when (action) {
    ImeAction.None -> 0
    ImeAction.Default -> 1
    ImeAction.Go -> 2
    ImeAction.Search -> 3
    ImeAction.Send -> 4
    ImeAction.Previous -> 5
    ImeAction.Next -> 6
    ImeAction.Done -> 7
    else -> -1
}
