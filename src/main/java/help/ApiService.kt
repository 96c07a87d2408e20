package help

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Help and support endpoints, relative to the API base URL.
 */
interface ApiService {
    @GET("help/config")
    suspend fun getLegal(): HelpConfigResponse

    @POST("help/tickets")
    suspend fun sendTicket(@Body request: SupportTicketRequest): SupportTicketResponse
}
