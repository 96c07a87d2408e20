// v0.n_2 = material3 PullToRefreshState.
package v0

typealias n_2 = androidx.compose.material3.pulltorefresh.PullToRefreshState
