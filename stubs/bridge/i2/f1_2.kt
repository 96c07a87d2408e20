package i2

// A callback of foundation's drag gesture (DeviceCoroutine variant 10): only handed on to y.w_2.
typealias f1_2 = Any
