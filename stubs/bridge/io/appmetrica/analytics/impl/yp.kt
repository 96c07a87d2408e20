package io.appmetrica.analytics.impl

// yp = androidx.customview.poolingcontainer.PoolingContainerListener: R8 moved it into AppMetrica's
// obfuscated package, and StateUpdateLambda (kind 21) imports it from there.
typealias yp = androidx.customview.poolingcontainer.PoolingContainerListener
