package androidx.lifecycle

// androidx.lifecycle.k = HasDefaultViewModelProviderFactory (c() = defaultViewModelCreationExtras)
typealias k = HasDefaultViewModelProviderFactory
