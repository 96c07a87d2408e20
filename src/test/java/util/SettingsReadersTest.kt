package util

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading a device's settings values (salt stock and nominal stock). */
@RunWith(RobolectricTestRunner::class)
class SettingsReadersTest {
    private val settings = JsonObject(
        mapOf(
            "saltStockKg" to JsonPrimitive("1 234,5"),
            "tankLiters" to JsonPrimitive(70),
            "saltNominalStockKg" to JsonNull,
            "model" to JsonPrimitive("WS1"),
        )
    )

    @Test
    fun readsNumbersFromStringsWithCommaAndSpacesAndFromJsonNumbers() {
        assertEquals(1234.5, settingDouble("saltStockKg", settings)!!, 0.0)
        assertEquals(70.0, settingDouble("tankLiters", settings)!!, 0.0)
    }

    @Test
    fun missingNullAndNonNumericValuesGiveNull() {
        assertNull(settingOrNull("saltNominalStockKg", settings))
        assertNull(settingOrNull("absent", settings))
        assertNull(settingDouble("model", settings))
        assertNull(settingDouble("saltNominalStockKg", settings))
    }
}
