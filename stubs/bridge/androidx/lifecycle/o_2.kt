package androidx.lifecycle

// androidx.lifecycle.o_2 = Lifecycle.Event (the event a lifecycle effect waits for).
typealias o_2 = Lifecycle.Event
