package v

// A callback of foundation's drag gesture (DeviceCoroutine variant 10): only handed on to y.w_2.
typealias n0_2 = Any
