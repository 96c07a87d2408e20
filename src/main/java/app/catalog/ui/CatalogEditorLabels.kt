package app.catalog.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Field labels of the service catalog item form (CatalogItemFormFields). */
object CatalogEditorLabels {
    val slug: @Composable () -> Unit = { Text("Slug") }
    val title: @Composable () -> Unit = { Text("Название") }
    val details: @Composable () -> Unit = { Text("Описание") }
    val notes: @Composable () -> Unit = { Text("Заметки") }
}
