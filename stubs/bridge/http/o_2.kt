package http

// http.o_2 = retrofit2.HttpException (as errorMessage in app.device.ui reads it: a = code,
// b = response, b.c = its error body, c.j() = the body text; members in bridge-members/h-da.kt.in)
typealias o_2 = retrofit2.HttpException
