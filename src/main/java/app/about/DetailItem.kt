package app.about

// The profile's destinations under the name OrderDetail.kt extends.
typealias DetailItem = ProfileDest
