package ah

// ah.a_2 = okhttp3.Address (h = url; url.d = host, in the h-ck member template).
typealias a_2 = okhttp3.Address
