package lambdas

import androidx.compose.runtime.Composer

// lambdas.ComposableContent = a content lambda in compiled form: (composer, changed).
typealias ComposableContent = (Composer, Int) -> Unit
