package app.service

import retrofit2.http.GET
import retrofit2.http.Path

/** The service engineer's customers. */
interface ServiceCustomersApi {
    @GET("service/engineer/clients")
    suspend fun customers(): List<CustomerDto>

    @GET("service/engineer/clients/{id}")
    suspend fun customer(@Path("id") id: String): CustomerDto
}
