package material

// Bridge: the slider's track scope and colours under the names the compiled-form callers use (OptionDefaults.java).
typealias OptionScope = androidx.compose.material3.SliderState
typealias OptionColors = androidx.compose.material3.SliderColors
