package b8

// b8.p_2 = app.device.sync.CallbackAdapter (the flow collector with a kind: 1 writes a float into the
// motion duration scale, 2 starts stylus handwriting)
typealias p_2 = app.device.sync.CallbackAdapter
