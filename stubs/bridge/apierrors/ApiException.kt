package apierrors

// apierrors.ApiException = the Play services ApiException
typealias ApiException = com.google.android.gms.common.api.ApiException
