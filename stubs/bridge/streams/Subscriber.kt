package streams

// streams.Subscriber = org.reactivestreams.Subscriber
typealias Subscriber = org.reactivestreams.Subscriber<Any?>
