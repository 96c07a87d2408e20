package app.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalStoresTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun saltLedgerTakesFiltrationLitersFromStringsAndNumbers() {
        val ledger = SaltLedger(context)
        ledger.applyFiltrationJson("d1", buildJsonObject { put("lastFiltrationCycleLiters", JsonPrimitive("12,5")) })
        assertEquals(12.5, ledger.getLastServiceLiters("d1")!!, 1e-6)
        ledger.applyFiltrationJson("d2", buildJsonObject { put("lastFiltrationCycleLiters", 300) })
        assertEquals(300.0, ledger.getLastServiceLiters("d2")!!, 1e-6)
        assertNull(ledger.getLastServiceLiters("d3"))
    }

    @Test
    fun saltLedgerIgnoresSmallReadingsAndSmallChanges() {
        val ledger = SaltLedger(context)
        ledger.applyFiltrationJson("d1", buildJsonObject { put("lastFiltrationCycleLiters", 0.5) })
        assertNull(ledger.getLastServiceLiters("d1"))
        ledger.applyFiltrationJson("d1", buildJsonObject { put("lastFiltrationCycleLiters", 120.0) })
        ledger.applyFiltrationJson("d1", buildJsonObject { put("lastFiltrationCycleLiters", 120.4) })
        assertEquals(120.0, ledger.getLastServiceLiters("d1")!!, 1e-6)
        ledger.applyFiltrationJson("d1", buildJsonObject { put("lastFiltrationCycleLiters", 121.0) })
        assertEquals(121.0, ledger.getLastServiceLiters("d1")!!, 1e-6)
        ledger.setLastServiceLiters("d1", -5.0)
        assertEquals(121.0, ledger.getLastServiceLiters("d1")!!, 1e-6)
    }

    @Test
    fun regenStoreKeepsOnlyPositiveStartTimesPerDevice() {
        val store = RegenLocalStore(context)
        store.saveStartMs(1_700_000_000_000L, "d1")
        store.saveStartMs(0L, "d2")
        assertEquals(1_700_000_000_000L, store.getStartMs("d1"))
        assertNull(store.getStartMs("d2"))
        store.clearDevice("d1")
        assertNull(store.getStartMs("d1"))
    }
}
