package c8

// The wizard's completion callback (a DeviceActionFunction where the route builds it).
typealias i_2 = () -> Any?
