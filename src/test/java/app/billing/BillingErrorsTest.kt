package app.billing

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** toBillingException: the tariff's device limit is told apart from every other billing error. */
@RunWith(RobolectricTestRunner::class)
class BillingErrorsTest {
    private fun error(status: Int, body: String) =
        HttpException(Response.error<Any>(status, body.toResponseBody("application/json".toMediaType()))).toBillingException("Ошибка")

    @Test
    fun onlyA403WithTheDeviceLimitCodeIsTheDeviceLimit() {
        val limit = error(403, """{"code":"DEVICE_LIMIT","error":"Лимит","details":"Лимит устройств по тарифу: 1"}""")
        assertTrue(limit is DeviceLimitException)
        assertEquals("Лимит устройств по тарифу: 1", limit.message)
        assertFalse(error(409, """{"code":"DEVICE_LIMIT","error":"Лимит"}""") is DeviceLimitException)
        val other = error(403, """{"code":"FORBIDDEN","error":"Нет доступа"}""")
        assertFalse(other is DeviceLimitException)
        assertEquals("Нет доступа", other.message)
    }
}
