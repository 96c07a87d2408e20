package app.feedback

import app.data.dto.DataStore
import app.data.dto.ServiceClient
import app.data.dto.ServiceReviewRequestDto
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FeedbackSubmitTest {
    private val reviews = mutableListOf<Pair<Any?, Any?>>()

    private fun viewModel(fail: Boolean): FeedbackViewModel {
        val api = Proxy.newProxyInstance(DataStore::class.java.classLoader, arrayOf(DataStore::class.java)) { _, method, args ->
            check(method.name == "postReview") { method.name }
            if (fail) throw IllegalStateException("Сервер недоступен")
            reviews += args[0] to args[1]
            "".toResponseBody()
        } as DataStore
        return FeedbackViewModel(ServiceClient(api), "order-1")
    }

    @Test
    fun sendingStateKeepsTheSubjectAndClearsTheError() {
        val state = FeedbackState(subject = "order-1", rating = 4, error = "old")
        val sending = FeedbackState.copyWith(state, false, null, null, null, true, null, false, 79)
        assertEquals("order-1", sending.subject)
        assertEquals(4, sending.rating)
        assertTrue(sending.sending)
        assertNull(sending.error)
    }

    @Test
    fun reviewIsSentForTheSubjectAndMarksTheSheetSent() = runBlocking {
        val vm = viewModel(fail = false)
        vm.setState(vm.getState().copy(sending = true))
        SubmitBlock(vm, "order-1", 5, "Отлично", null).invoke(this)
        assertEquals(listOf<Pair<Any?, Any?>>("order-1" to ServiceReviewRequestDto(5, "Отлично")), reviews)
        assertTrue(vm.getState().sent)
        assertFalse(vm.getState().sending)
    }

    @Test
    fun failedReviewEndsSendingWithTheMessage() = runBlocking {
        val vm = viewModel(fail = true)
        vm.setState(vm.getState().copy(sending = true))
        SubmitBlock(vm, "order-1", 3, "", null).invoke(this)
        assertEquals("Сервер недоступен", vm.getState().error)
        assertFalse(vm.getState().sending)
        assertFalse(vm.getState().sent)
    }
}
