package qh

/** qh.c_2 = org.reactivestreams.Subscriber. */
typealias c_2 = org.reactivestreams.Subscriber<Any?>
