/*
 * Resolves a resin name to exchange parameters, then turns those, a vessel size or bed volume, and
 * a water analysis into a rounded amount. findCatalogEntry checks the supplied catalog first. If
 * nothing matches there, it maps normalised Latin or Cyrillic spellings onto the built-in product
 * table. calculate depends on that lookup and returns null when no product is found, when no
 * usable bed volume is given, or when hardness is not positive.
 */
package app.resin

import kotlin.math.max

/**
 * Keys are sizes in the normalised form calculate builds. A match here becomes the bed volume in
 * litres and overrides any supplied volume.
 */
val cycleLimitsBySize: Map<String, Double> = mapOf(
    "8x44" to 15.0,
    "10x44" to 25.0,
    "10x54" to 35.0,
    "12x52" to 40.0,
    "13x54" to 50.0,
    "14x65" to 75.0
)

/**
 * These are the fallback products that findCatalogEntry maps recognised names onto. Each map key
 * equals the key field of its entry.
 */
val productsByKey: Map<String, ResinParams> = mapOf(
    "p" to ResinParams(
        key = "p",
        kaonit = 1.1,
        aonit = 76.3,
        label = "Ультрамикс P",
        lifespan = 5.0
    ),
    "r" to ResinParams(
        key = "r",
        kaonit = 1.6,
        aonit = 47.7,
        label = "Ультрамикс R / B(R)",
        lifespan = 5.0
    ),
    "c" to ResinParams(
        key = "c",
        kaonit = 1.1,
        aonit = 64.7,
        label = "Ультрамикс C",
        lifespan = 5.0
    ),
    "a" to ResinParams(
        key = "a",
        kaonit = 1.1,
        aonit = 74.7,
        label = "Ультрамикс A",
        lifespan = 5.0
    ),
    "softmix" to ResinParams(
        key = "softmix",
        kaonit = 1.5,
        aonit = 92.0,
        label = "Софтмикс",
        lifespan = 5.0
    ),
    "greenmix_a" to ResinParams(
        key = "greenmix_a",
        kaonit = 0.7,
        aonit = 100.0,
        label = "Экодар Greenmix A",
        lifespan = 5.0
    ),
    "greenmix_b" to ResinParams(
        key = "greenmix_b",
        kaonit = 0.8,
        aonit = 100.0,
        label = "Экодар Greenmix B",
        lifespan = 5.0
    ),
    "greenmix_c" to ResinParams(
        key = "greenmix_c",
        kaonit = 0.6,
        aonit = 100.0,
        label = "Экодар Greenmix C",
        lifespan = 5.0
    )
)

fun findCatalogEntry(key: String?, catalog: List<CatalogResin>): ResinParams? {
    // A null key and a blank key both end in null.
    val trimmed = key.orEmpty().trim()
    if (trimmed.isEmpty()) return null

    // A usable catalog entry with the same name (ignoring case) takes precedence over the built-in products
    val direct = catalog.firstOrNull { it.name.equals(trimmed, ignoreCase = true) && it.kaonit > 0 && it.aonit > 0 }
    // The catalog name serves as both key and label, and lifetimeYears becomes the lifespan.
    if (direct != null) {
        return ResinParams(
            key = direct.name,
            kaonit = direct.kaonit,
            aonit = direct.aonit,
            label = direct.name,
            lifespan = direct.lifetimeYears
        )
    }

    // Lower-casing and folding ё to е lets differently written Cyrillic names hit the same
    // patterns below.
    val n = trimmed.lowercase().replace('ё', 'е').trim()
    if (n.isEmpty()) return null

    // Names mentioning greenmix without a recognised variant fall through to the other products
    val greenmix = if (n.contains("greenmix") || n.contains("гринмикс")) {
        // Branches run in order, so a greenmix name ending in " a" is taken as variant A before B
        // or C are tried.
        when {
            n.contains("greenmix a") || n.contains("гринмикс a") || n.endsWith(" a") -> "greenmix_a"
            n.contains("greenmix b") || n.contains("гринмикс b") || n.endsWith(" b") -> "greenmix_b"
            n.contains("greenmix c") || n.contains("greenmix с") || n.contains("гринмикс c") || n.endsWith(" c") || n.endsWith(" с") -> "greenmix_c"
            else -> null
        }
    } else null

    // The first matching branch wins, and softmix is checked before the Ultramix variants. For
    // example, "Ultramix P" normalises to "ultramix p" and maps to "p".
    val mapped = greenmix ?: when {
        n.contains("softmix") || n.contains("софтмикс") -> "softmix"
        n.contains("ультрамикс r") || n.contains("ultramix r") || n.contains("ультрамикс b") || n.contains("b(r)") -> "r"
        n.contains("ультрамикс p") || n.contains("ultramix p") -> "p"
        n.contains("ультрамикс c") || n.contains("ультрамикс с") || n.contains("ultramix c") || n.contains("ultramix s") -> "c"
        n.contains("ультрамикс a") || n.contains("ультрамикс а") || n.contains("ultramix a") -> "a"
        else -> null
    }

    // A name that matches no pattern yields null.
    return mapped?.let { productsByKey[it] }
}

fun calculate(
    key: String?,
    size: String?,
    volume: Double?,
    hardness: Double?,
    iron: Double?,
    manganese: Double?,
    catalog: List<CatalogResin>
): SoftenerResult? {
    val product = findCatalogEntry(key, catalog) ?: return null
    val kaonit = product.kaonit
    val aonit = product.aonit
    // Size keys use a Latin x; Cyrillic letters and spaces are normalised away
    val sizeKey = (size.orEmpty())
        .trim()
        .lowercase()
        .replace('х', 'x')
        .replace('Х', 'x')
        .replace(" ", "")

    val cycleLimit = cycleLimitsBySize[sizeKey]
    // A known size takes precedence. Otherwise the volume is divided by 0.85, so 17 gives 20
    // litres. If neither is positive, the function returns null.
    val resinLiters = when {
        cycleLimit != null && cycleLimit > 0 -> cycleLimit
        volume != null && volume > 0 -> volume / 0.85
        else -> return null
    }
    // A null, zero or negative hardness ends in null.
    val hardnessValue = hardness?.takeIf { it > 0 } ?: return null
    if (resinLiters <= 0) return null

    // Missing or negative iron and manganese count as zero.
    val ironValue = max(0.0, iron ?: 0.0)
    val manganeseValue = max(0.0, manganese ?: 0.0)

    // Example with product p and size 10x44: 25 × 76.3 / 100 × 1.1 = 20.9825.
    val exchangeCapacity = resinLiters * aonit / 100.0 * kaonit
    // Manganese is weighted by 2 and iron by 1.37, then hardness is added. With hardness 5 and no
    // iron or manganese, demand is 5.
    val demand = manganeseValue * 2.0 + ironValue * 1.37 + hardnessValue
    if (demand <= 0) return null

    // Continuing the example, 20.9825 / 5 = 4.1965.
    val salt = exchangeCapacity / demand
    // Continuing, 4.1965 / 1.3 ≈ 3.228.
    val salt130 = salt / 1.3
    // Math.rint rounds to one decimal, with halves going to the even neighbour, so 3.228 becomes
    // 3.2.
    val saltKg = Math.rint(salt130 * 10.0) / 10.0

    // Continuing the example: liters is 3200 and bedLiters is 25.0. effectiveCapacityGeqPerL is
    // 76.3 × 1.1 / 100 = 0.8393, rounded to three decimals as 0.839.
    return SoftenerResult(
        volumeM3 = saltKg,
        liters = Math.rint(saltKg * 1000.0).toInt(),
        bedLiters = Math.rint(resinLiters * 10.0) / 10.0,
        effectiveCapacityGeqPerL = Math.rint((aonit * kaonit / 100.0) * 1000.0) / 1000.0,
        params = product,
        hardness = hardnessValue,
        iron = ironValue,
        manganese = manganeseValue
    )
}
