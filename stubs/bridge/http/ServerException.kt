package http

// http.ServerException / http.ApiException = retrofit2.HttpException (a non-2xx response; its code is
// the HTTP status)
typealias ServerException = retrofit2.HttpException
typealias ApiException = retrofit2.HttpException
