package apierrors

// apierrors.ResolvableApiException = the Play services ResolvableApiException
typealias ResolvableApiException = com.google.android.gms.common.api.ResolvableApiException
