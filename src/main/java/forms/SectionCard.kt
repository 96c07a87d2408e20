package forms

import androidx.compose.runtime.Composable
import screens.ServiceScreenSection

/** The service overview's card around one section. */
@Composable
fun SectionCard(section: ServiceScreenSection) {
    app.chat.SectionCard { section(this) }
}
