package h1

// h1.v_2 = SnapshotStateObserver.ObservedScopeMap, a class private to the library: typed as Any, its
// fields read by reflection (app.http SnapshotObserverMembers).
typealias v_2 = Any
