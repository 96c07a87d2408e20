package app.http

// app.http.j0_2 = okhttp3.Headers. Its constructor taking the names and values is private;
// `j0_2(namesAndValues)` goes through Headers.headersOf (app.flowx.ui's Headers members).
typealias j0_2 = okhttp3.Headers
