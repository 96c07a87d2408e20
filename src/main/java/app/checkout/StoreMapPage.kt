package app.checkout

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.chat.ListContentBuilder
import app.device.ui.MapViewLifecycleEffect
import app.shop.MapHolder
import app.ui.ComposeLambdaAction
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider

/**
 * The stores on the map ("На карте" on the marketplace): the map view (ComposeLambdaAction 23) kept
 * in step with the stores that have a location and the user's position (MapUpdateLambda 1), its
 * start and stop following the screen (MapViewLifecycleEffect 1), the stores listed under it
 * (ListContentBuilder 1). A pin's tap (ListContentBuilder 2) or a row's puts the store into [opened].
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun StoreMapPage(state: MarketplaceUiState, opened: MutableState<Any?>, onBack: () -> Unit) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    val holder = remember { MapHolder() }
    val mapView = remember { mutableStateOf<Any?>(null) }
    val listener = remember {
        StorePinClusterListener(context, ImageProvider.fromResource(context, android.R.drawable.star_big_on), IconStyle())
    }
    val stores = state.stores
    val points = stores.mapNotNull { store ->
        val lat = store.location.latitude
        val lng = store.location.longitude
        if (lat != null && lng != null) StoreMapPoint(store.id, store.name, lat, lng) else null
    }
    val storeKey = points.joinToString { ValueMapper2.KEY_FORMATTER(it) as CharSequence }
    BackHandler(onBack = onBack)
    DisposableEffect(owner, mapView.value) { MapViewLifecycleEffect(owner, mapView, 1)(this) }
    Column {
        AndroidView(
            factory = ComposeLambdaAction(23, holder, mapView) as (Context) -> MapView,
            modifier = Modifier.fillMaxWidth().height(240.dp),
            update = MapUpdateLambda(
                listener, points, storeKey, "${state.userLat}_${state.userLng}", state.userLat, state.userLng, stores,
                opened as MutableState<Boolean>,
            ),
        )
        LazyColumn { ListContentBuilder(1, stores, opened)(this) }
    }
}
