/*
 * Renders the text label inside an authentication button as a Compose row-content lambda, picking
 * the label and styling from a fixed variant number. The companion exposes one shared instance per
 * label, so callers pass these objects instead of building new lambdas each time.
 */
package app.auth3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import material.SupportTheme
import material.SupportTypography
import material.Text
import theme.AppColors

/**
 * variant selects the label; any value outside 0 to 5 falls to the else branch.
 */
class AuthButtonContent(
    private val variant: Int
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // Пропуск перекомпоновки, если входные данные не изменились
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Variants 0, 4, 5 and the else branch pass textButtonColor and the labelStyle read from
        // SupportTheme; variants 1, 2 and 3 pass 0L for colour and null for style instead.
        when (variant) {
            0 -> Text("Вернуться ко входу", null, AppColors.textButtonColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(SupportTheme.compositionLocal)).labelStyle, composer, 390, 0, 65530)
            1 -> Text("Продолжить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            2 -> Text("Войти по биометрии", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            3 -> Text("Выйти", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            4 -> Text("Забыли пароль?", null, AppColors.textButtonColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(SupportTheme.compositionLocal)).labelStyle, composer, 390, 0, 65530)
            5 -> Text("Создать", null, AppColors.textButtonColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(SupportTheme.compositionLocal)).labelStyle, composer, 390, 0, 65530)
            else -> Text("Войти", null, AppColors.textButtonColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(SupportTheme.compositionLocal)).labelStyle, composer, 390, 0, 65530)
        }
    }
    companion object {
        val backToLoginButton = AuthButtonContent(0)
        val continueButton = AuthButtonContent(1)
        val biometricButton = AuthButtonContent(2)
        val exitButton = AuthButtonContent(3)
        val forgotPasswordButton = AuthButtonContent(4)
        val createAccountButton = AuthButtonContent(5)
        /**
         * loginButton's variant 6 has no branch of its own and renders through else.
         */
        val loginButton = AuthButtonContent(6)
    }
}
