package app.text

import app.resin.cycleLimitsBySize

/**
 * Resin bed volume in liters, as the salt calculator screen explains it: from the column size
 * table (8x44 ~15 L ... 14x65 ~75 L); without a known column, from the resin mass (kg / 0.85 kg/L).
 * 0.0 when neither is known.
 */
fun estimateResinLiters(columnSize: String?, resinAmount: Double?): Double {
    val sizeKey = columnSize.orEmpty().trim().lowercase().replace('х', 'x').replace(" ", "")
    cycleLimitsBySize[sizeKey]?.takeIf { it > 0 }?.let { return it }
    return resinAmount?.takeIf { it > 0 }?.let { it / 0.85 } ?: 0.0
}

/**
 * Salt per regeneration in kg at 110 g NaCl per liter of resin, the middle of the economy range
 * (100-120 g/L): 25 L gives 2.75 kg.
 */
fun estimateResinKgPerRegeneration(columnSize: String?, resinAmount: Double?): Double =
    estimateResinLiters(columnSize, resinAmount) * 110.0 / 1000.0
