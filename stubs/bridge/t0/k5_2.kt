package t0

// A callback of foundation's drag gesture (DeviceCoroutine variant 10): only handed on to y.w_2.
typealias k5_2 = Any
