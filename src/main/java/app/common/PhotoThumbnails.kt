package app.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import theme.AppColors

/** The job's photos under [label]; nothing when there are none. */
@Composable
fun PhotoThumbnails(label: String, urls: List<String>?) {
    if (urls.isNullOrEmpty()) return
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("$label: ${urls.size}")
        urls.forEach { AsyncImage(AppColors.resolveUrl(it), contentDescription = label, modifier = Modifier.size(56.dp)) }
    }
}

/** True while [saving] is up. */
fun isBusy(saving: MutableState<Boolean>): Boolean = saving.value
