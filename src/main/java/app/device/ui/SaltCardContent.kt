/*
 * Renders the body of a salt-solution card: a header row with a details link, then one of two
 * branches chosen by whether remainingKg is null. With a known remainder it reads regenerations
 * left, consumption per regeneration, the last service period and a refining-hint flag from the
 * ProgrammaticSaltBalance. It fills a level bar from ratio, and picks a bar color and an advice
 * text from SaltStatus. Without a remainder it shows a prompt to enter the amount. Each branch has
 * its own "Добавить соль" button, and each button writes a different set of MutableState values,
 * so the caller must watch the set that matches the branch.
 */
package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.salt.forecast.ProgrammaticSaltBalance
import app.salt.forecast.SaltStatus
import kotlin.math.max
import kotlin.math.round

/**
 * Being a ColumnScope extension, the emitted rows stack inside the caller's Column. When
 * remainingKg is null, only detailsAction, onSkip, onConfirm and onAddSaltAction are read; bucket,
 * status, ratio, showActions, onAddSalt, onClose and onRegenerate go unused.
 */
@Composable
internal fun ColumnScope.SaltCardContent(
    remainingKg: Double?,
    detailsAction: () -> Unit,
    bucket: ProgrammaticSaltBalance,
    status: SaltStatus,
    showActions: Boolean,
    ratio: Double,
    onAddSalt: MutableState<Boolean>,
    onClose: MutableState<String>,
    onRegenerate: MutableState<String?>,
    onAddSaltAction: MutableState<Boolean>,
    onSkip: MutableState<String>,
    onConfirm: MutableState<String?>,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "Солевой раствор",
            style = MaterialTheme.typography.titleMedium,
        )
        // Tapping this text calls detailsAction directly. The header row is shown in both
        // branches.
        Text(
            text = "Подробнее",
            modifier = Modifier.clickable(onClick = detailsAction),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    // A null remainder selects the setup prompt below instead of the balance view.
    if (remainingKg != null) {
        Column(Modifier.padding(top = 10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Read once so the same nullable value drives both the regeneration text and its
            // color.
            val regenerations = bucket.estimatedRegenerationsLeft
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Остаток соли",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Text(
                        text = "≈",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    // String.format uses the default locale, so the decimal separator follows the
                    // device; e.g. 12.34 shows as 12.3 with the locale's separator.
                    Text(
                        text = "%.1f кг".format(remainingKg),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = "≈",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                        Text(
                            text = "Осталось регенераций",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    // There are three cases. Null gives "уточняется". A value below 1.0 gives a
                    // fixed "< 1" text. Anything else is rounded and paired with a plural form.
                    val regenerationsText = if (regenerations != null) {
                        if (regenerations < 1.0) {
                            "< 1 регенерации"
                        } else {
                            // kotlin.math.round sends ties to the even integer, so 4.5 becomes 4
                            // and 5.5 becomes 6. This branch is only reached with values of at
                            // least 1.0.
                            val n = max(1, round(regenerations).toInt())
                            val lastDigit = n % 10
                            val lastTwoDigits = n % 100
                            // Russian plural form for the rounded count
                            var word = "регенераций"
                            // Counts whose last two digits are 11–14 skip both checks and keep
                            // "регенераций". For example, 21 gives "регенерация", 23 gives
                            // "регенерации", 12 and 25 give "регенераций", and 111 gives
                            // "регенераций".
                            if (11 > lastTwoDigits || lastTwoDigits >= 15) {
                                if (lastDigit == 1) {
                                    word = "регенерация"
                                } else if (lastDigit in 2..4) {
                                    word = "регенерации"
                                }
                            }
                            "≈ $n $word"
                        }
                    } else {
                        "уточняется"
                    }
                    // The color is muted only when the count is unknown, matching the "уточняется"
                    // text.
                    Text(
                        text = regenerationsText,
                        color = if (regenerations != null) {
                            MaterialTheme.colorScheme.onSurface
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant
                        },
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                // ratio is converted to Float and passed on unchanged. Each of the four named
                // statuses gets its own fixed color, and any other SaltStatus falls through to the
                // shared else color.
                SaltLevelBar(
                    progress = ratio.toFloat(),
                    color = when (status) {
                        SaltStatus.EMPTY -> Color(0xFFE53935)

                        SaltStatus.LOW -> Color(0xFFFF9800)

                        SaltStatus.DECREASING -> Color(0xFFFFC107)

                        SaltStatus.OK -> Color(0xFF2E7D32)

                        else -> Color(0xFF2196F3)
                    },
                    modifier = Modifier.padding(top = 2.dp),
                )
                // The hint text is fixed and shown only while the bucket sets this flag.
                if (bucket.shouldShowForecastRefiningHint) {
                    Text(
                        text = "Прогноз уточняется после 3–4 регенераций",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = "Расход на регенерацию",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                // Two decimals in the default locale; e.g. 0.3 shows as 0.30.
                Text(
                    text = "%.2f кг".format(bucket.kgPerRegeneration),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // The whole line is omitted when the bucket has no last service period. Liters are
            // printed with no decimals, so 812.6 shows as 813.
            bucket.lastServicePeriodLiters?.let { liters ->
                Text(
                    text = "Последний цикл фильтрации: ${"%.0f".format(liters)} л мягкой воды до регенерации",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }

            // The advice text follows the same status mapping as the bar color. The else text,
            // which refers to a large stated remainder, covers every status other than the four
            // named ones.
            Text(
                text = when (status) {
                    SaltStatus.EMPTY -> "По расчёту соль почти закончилась. Добавьте соль и нажмите «Пополнить» в приложении."

                    SaltStatus.LOW -> "Остаток соли низкий. Запланируйте досыпку и отметьте её в приложении."

                    SaltStatus.DECREASING -> "Запас соли снижается. Проверьте бак и при необходимости пополните запас."

                    SaltStatus.OK -> "Расчётный запас соли в порядке."

                    else -> "Указан большой остаток — при необходимости скорректируйте значение после фактической загрузки."
                },
                modifier = Modifier.padding(top = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )

            // showActions hides only this button; the rest of the balance view still renders.
            if (showActions) {
                // remember with no keys keeps the lambda from the first composition, so it writes
                // to the MutableState objects passed at that time.
                val openAddSalt = remember {
                    {
                        // onClose is reset to an empty string and onRegenerate to null before
                        // onAddSalt is raised. All three writes happen within a single click.
                        onClose.value = ""
                        onRegenerate.value = null
                        onAddSalt.value = true
                    }
                }
                OutlinedButton(
                    onClick = openAddSalt,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text("Добавить соль")
                }
            }
        }
    } else {
        // This is the setup branch, used when no remainder is known yet. It offers only the prompt
        // and the add button.
        Column(Modifier.padding(top = 10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(
                text = "Укажите, сколько килограммов соли сейчас в баке. Остаток будет уменьшаться после каждой регенерации.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Same pattern as the balance branch's button, but it resets onSkip to an empty string
            // and onConfirm to null, then raises onAddSaltAction instead of onAddSalt.
            val openAddSalt = remember {
                {
                    onSkip.value = ""
                    onConfirm.value = null
                    onAddSaltAction.value = true
                }
            }
            OutlinedButton(
                onClick = openAddSalt,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Добавить соль")
            }
        }
    }
}
