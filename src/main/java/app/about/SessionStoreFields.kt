package app.about

import app.storage.SecureSessionStore

// The profile hub reads the stored session by these names.
internal val SecureSessionStore.token: String? get() = getAccessToken()
internal val SecureSessionStore.name: String? get() = getUsername()
internal val SecureSessionStore.phone: String? get() = getUserPhone()
internal val SecureSessionStore.email: String? get() = getUserEmail()
