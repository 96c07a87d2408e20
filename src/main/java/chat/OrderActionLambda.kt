/*
 * Supplies fixed composable bodies for the chat and order screens. Each instance holds an index
 * that picks one icon or text element to emit. The companion exposes one shared instance per
 * index, so callers pass the same object on every composition. invoke receives the Composer and
 * change flags that Compose passes to a two-argument composable lambda. It skips work when
 * composition reports nothing changed, and otherwise emits exactly one element. Instances carry no
 * mutable state, so they can be reused.
 */
package chat

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import glyphs.KeyboardIcons
import icons.NavIcons
import kotlin.jvm.internal.Lambda

/**
 * The index selects the branch in invoke, and every value from 10 upward falls to the search
 * placeholder text.
 */
class OrderActionLambda(
    arity: Int,
    private val index: Int,
) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    /**
     * Compose calls this with the current composer and the caller's change bitmask, and each call
     * emits at most one element.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Inputs unchanged since the last composition: skip this group.
        if ((changed and 0xb) == 2 && composer.skipping) {
            // The method must return right after skipToGroupEnd so that nothing is emitted inside
            // the skipped group.
            composer.skipToGroupEnd()
            return
        }
        // Each branch passes the composer through, so the emitted element joins the current
        // composition group.
        when (index) {
            // This back icon uses the chat-specific tint, unlike branches 4 and 7, which pass 0L
            // for the tint.
            0 ->
                Icon(
                    NavIcons.back(),
                    "Назад",
                    null,
                    ChatColors.backIconTint,
                    composer,
                    3120,
                    4,
                )
            // This is the body text of the cancel-order confirmation, shown together with the
            // title from branch 3.
            1 ->
                Text(
                    "Заявка будет отменена. При необходимости вы сможете записаться снова.",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070,
                )
            2 ->
                Text(
                    "Коротко, что было важно",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070,
                )
            3 ->
                Text(
                    "Отменить заявку?",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070,
                )
            // This branch emits the same back icon as branch 7, and each of the two has its own
            // named instance in the companion.
            4 ->
                Icon(
                    NavIcons.back(),
                    "Назад",
                    null,
                    0L,
                    composer,
                    48,
                    12,
                )
            5 ->
                Text(
                    "Сообщение…",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070,
                )
            // The tint is read from the current color scheme at composition time, so it follows
            // the theme in effect wherever this lambda is composed.
            6 ->
                Icon(
                    KeyboardIcons.hide(),
                    "Скрыть клавиатуру",
                    null,
                    composer.consume(LocalColorScheme).onSurfaceVariant,
                    composer,
                    48,
                    4,
                )
            7 ->
                Icon(
                    NavIcons.back(),
                    "Назад",
                    null,
                    0L,
                    composer,
                    48,
                    12,
                )
            8 ->
                Text(
                    "Комментарий (необязательно)",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070,
                )
            9 ->
                Text(
                    "Адрес выезда (желательно)",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070,
                )
            else ->
                Text(
                    "Поиск",
                    null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer,
                    6,
                    0,
                    131070,
                )
        }
    }

    companion object {
        /**
         * Arity 2 matches the Composer and changed parameters of invoke.
         */
        @JvmField val backIconTinted = OrderActionLambda(2, 0)

        @JvmField val cancelOrderMessage = OrderActionLambda(2, 1)

        @JvmField val summaryTitle = OrderActionLambda(2, 2)

        @JvmField val cancelOrderTitle = OrderActionLambda(2, 3)

        @JvmField val backIcon = OrderActionLambda(2, 4)

        @JvmField val messagePlaceholder = OrderActionLambda(2, 5)

        @JvmField val hideKeyboardIcon = OrderActionLambda(2, 6)

        @JvmField val backNavigationIcon = OrderActionLambda(2, 7)

        @JvmField val commentLabel = OrderActionLambda(2, 8)

        @JvmField val addressLabel = OrderActionLambda(2, 9)

        /**
         * Any index outside 0..9 renders the search placeholder, and this instance uses 10.
         */
        @JvmField val searchPlaceholder = OrderActionLambda(2, 10)
    }
}
