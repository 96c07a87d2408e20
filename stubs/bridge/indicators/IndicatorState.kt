package indicators

/** Bridge: the pull-to-refresh state under the name the compiled-form callers use (IndicatorDefaults.java). */
typealias IndicatorState = androidx.compose.material3.pulltorefresh.PullToRefreshState
