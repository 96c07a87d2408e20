/*
 * Retrofit description of the authentication and account endpoints. Each method is a suspend call,
 * and the type argument of its Continuation gives the decoded response type. Paths resolve against
 * the client's base URL.
 */
package app.data.network;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApi {
    /**
     * Login, verifyEmail, getCurrentUser, register and updateProfile carry the x-use-jwt header.
     * sendVerification, resetPassword, refreshToken and forgotPassword declare JSON without it.
     */
    @POST("auth/login")
    @Headers({"Content-Type: application/json", "x-use-jwt: true"})
    Object login(@Body LoginRequest loginRequest, Continuation<? super AuthResponseDto> continuation);

    @POST("auth/send-verification")
    @Headers("Content-Type: application/json")
    Object sendVerification(@Body SendVerificationRequest sendVerificationRequest, Continuation<? super MessageResponseDto> continuation);

    @POST("auth/verify-email")
    @Headers({"Content-Type: application/json", "x-use-jwt: true"})
    Object verifyEmail(@Body VerifyEmailRequest verifyEmailRequest, Continuation<? super AuthResponseDto> continuation);

    @POST("auth/reset-password")
    @Headers("Content-Type: application/json")
    Object resetPassword(@Body ResetPasswordRequest resetPasswordRequest, Continuation<? super MessageResponseDto> continuation);

    @POST("auth/refresh")
    @Headers("Content-Type: application/json")
    Object refreshToken(@Body RefreshRequest refreshRequest, Continuation<? super TokenResponseDto> continuation);

    /**
     * A GET with no body; the Content-Type header is still declared.
     */
    @GET("auth/me")
    @Headers({"Content-Type: application/json", "x-use-jwt: true"})
    Object getCurrentUser(Continuation<? super UserDto> continuation);

    @POST("auth/register")
    @Headers({"Content-Type: application/json", "x-use-jwt: true"})
    Object register(@Body RegisterRequest registerRequest, Continuation<? super MessageResponseDto> continuation);

    @POST("auth/update-profile")
    @Headers({"Content-Type: application/json", "x-use-jwt: true"})
    Object updateProfile(@Body UpdateProfileRequest updateProfileRequest, Continuation<? super UserDto> continuation);

    /**
     * This is the only endpoint outside the auth path and the only one with no Headers annotation,
     * so neither the JSON content type nor x-use-jwt is added here.
     */
    @DELETE("users/delete-account")
    Object deleteAccount(Continuation<? super DeleteAccountResponse> continuation);

    @POST("auth/forgot-password")
    @Headers("Content-Type: application/json")
    Object forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest, Continuation<? super MessageResponseDto> continuation);
}
