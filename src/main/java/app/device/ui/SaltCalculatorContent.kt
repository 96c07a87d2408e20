/*
 * Renders a scrollable help screen, in Russian, about tablet salt for softener regeneration, with
 * one block in the middle that shows the caller's own numbers. The caller passes the resin bed
 * volume, the per-cycle salt amount and two min/max ranges. This composable only formats and shows
 * those values and computes nothing itself. Headings come from ScreenUtils.HintText and paragraphs
 * from ScreenUtils.CaptionText, stacked top to bottom in one Column. A smaller disclaimer line
 * closes the screen.
 */
package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch.ScreenUtils
import app.resin.Range

@Composable
fun SaltCalculatorContent(
    resinVolume: Double,
    saltPerCycle: Double,
    economyRange: Range,
    nominalRange: Range,
) {
    // The width is capped at 480 dp. rememberScrollState keeps the scroll offset across
    // recompositions, and without verticalScroll the lower sections would be cut off on short
    // screens.
    Column(
        modifier = Modifier
            .widthIn(max = 480.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenUtils.HintText(text = "Таблетированная соль")
        ScreenUtils.CaptionText(
            text = "Прессованные таблетки высокоочищенного NaCl для регенерационного рассола. " +
                "Обычно дают более стабильную концентрацию и меньше шлама, чем гранулы. " +
                "Ориентир по чистоте NaCl — не ниже 99,5% (часто указывают 99,7%).",
        )

        ScreenUtils.HintText(text = "Как считает приложение")
        // This text gives the rule the passed numbers are expected to follow: bed volume in litres
        // times 110 g NaCl per litre. For example, a 25 L bed gives 2.75 kg per cycle.
        ScreenUtils.CaptionText(
            text = "Берётся объём ионообменного слоя в литрах: при выбранной колонне — по типоразмеру; " +
                "если колонна не указана — из массы засыпки (кг ÷ 0.85 кг/л). " +
                "Умножаем на 110 г NaCl на литр — середина эконом-диапазона 100–120 г/л. " +
                "Как на клапанах Runxin, железо в расчёт дозы соли не входит — это целевая доза для подсказки времени наполнения бака. " +
                "Остаток соли списывается по времени заполнения бака, давлению и модели клапана (шайба BLFC на корпусе, для F116Q/F117Q 5,67 л/мин при 3 бар, от колонны не зависит): ~3,5 л воды на 1 кг соли.",
        )

        // Zero, negative and NaN volumes all fail this check, so the whole personal block, ranges
        // included, is hidden rather than showing a "~0 л" line.
        if (resinVolume > 0.0) {
            ScreenUtils.HintText(text = "Ваш ориентир")
            // toInt truncates toward zero, so 24.9 L is shown as "~24 л".
            ScreenUtils.CaptionText(
                text = "Объём слоя смолы: ~${resinVolume.toInt()} л.",
            )
            ScreenUtils.CaptionText(
                text = "Расход NaCl на цикл (эконом, середина диапазона): " +
                    "~${ScreenUtils.formatTwoDecimals(saltPerCycle)} кг.",
            )
            // Each bound goes through ScreenUtils.formatTwoDecimals on its own. The ranges are
            // printed as given, with no check that min is below max.
            ScreenUtils.CaptionText(
                text = "Диапазоны: эконом ${ScreenUtils.formatTwoDecimals(economyRange.min)}–${ScreenUtils.formatTwoDecimals(economyRange.max)} кг; " +
                    "номинал ${ScreenUtils.formatTwoDecimals(nominalRange.min)}–${ScreenUtils.formatTwoDecimals(nominalRange.max)} кг.",
            )
        }

        // These sizes and per-cycle amounts are fixed text and do not change with the parameters.
        ScreenUtils.HintText(text = "Типоразмер колонны и объём смолы")
        ScreenUtils.CaptionText(
            text = "Ориентиры по объёму слоя: 8×44 — ~15 л; 10×44 — ~25 л; 10×54 — ~35 л; " +
                "12×52 — ~40 л; 13×54 — ~50 л; 14×65 — ~75 л. " +
                "Таблицы умягчителей на цикл: 10×44 — эконом 2,5–3,0 кг, номинал 3,8–4,5 кг; " +
                "12×52 — 4,0–4,8 и 6,0–7,2 кг; 13×54 — 5,0–6,0 и 7,5–9,0 кг; " +
                "14×65 — 7,5–9,0 и 11–13,5 кг.",
        )

        ScreenUtils.HintText(text = "Эконом и номинал")
        ScreenUtils.CaptionText(
            text = "Эконом (100–120 г/л) эффективнее по соли; номинал (150–180 г/л) даёт больший запас по жёсткости. " +
                "В карточке устройства показана середина эконом-диапазона (110 г/л).",
        )

        ScreenUtils.HintText(text = "Универсальные фильтры (композит)")
        ScreenUtils.CaptionText(
            text = "Для смешанных загрузок ориентиры на цикл ниже (по паспорту загрузки), например ~25 л — 2,0–3,0 кг; " +
                "~40 л — 3,5–4,5 кг; ~50 л — 4,0–6,0 кг; ~75 л — 6,0–9,0 кг. " +
                "Основной расчёт в приложении — для катионита Na-формы умягчителя.",
        )

        ScreenUtils.HintText(text = "Качество соли и ресурс смолы")
        ScreenUtils.CaptionText(
            text = "Примеси и шлам повышают риск «недорегенерации» и влияют на ресурс смолы. " +
                "Таблетки без сильного крошения и пенения дают более ровный расход рассола.",
        )

        // Unlike the paragraphs above, this line uses Text directly, with bodySmall,
        // onSurfaceVariant from the current MaterialTheme and 8 dp of top padding.
        Text(
            text = "Оценка упрощённая и не заменяет проектный расчёт по анализу воды и настройке клапана.",
            modifier = Modifier.padding(top = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
