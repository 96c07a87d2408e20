package eh

// eh = okhttp3.internal.connection: n_2 = RealConnection.
typealias n_2 = okhttp3.internal.connection.RealConnection
