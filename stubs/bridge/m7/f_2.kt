package m7

// m7.f_2 = app.storage.SecureSessionStore (a = its encrypted preferences, c() = the stored PIN hash; h-dc template)
typealias f_2 = app.storage.SecureSessionStore
