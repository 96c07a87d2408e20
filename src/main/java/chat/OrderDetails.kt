/*
 * Builds a Compose screen for one order held in OrderUiState: a header with a back button, then a
 * spinner, an error text, or a scrolling stack of white cards, with a bar of action buttons laid
 * over the bottom edge. OrderScreen works out flags from the order status and creation time, picks
 * which cards and buttons appear, and reports every user choice through its callback parameters
 * instead of changing the order itself. Its only local state is the review draft and whether the
 * reject confirmation dialog is open. BannerSection frames each card, StatusBadge and Banner draw
 * small status and image pieces, and formatDate turns ISO instants into Moscow-time text in
 * Russian.
 */
package chat

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import common.SyncIndicator
import common.syncIndicatorHeight

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

import app.support.SupportUtils

/**
 * Fills the whole screen and, at 0.96 alpha, the bottom action bar, so content scrolling under the
 * bar shows through only faintly.
 */
val screenBackground = Color(0xFFF6F6F8)

val whiteColor = Color.White

val accentColor = Color(0xFF17171A)

/**
 * Used for expired, cancelled and unrecognised statuses in StatusBadge and as the tint of Banner's
 * broken-image icon.
 */
val cardColor = Color(0xFF8E8E93)

/**
 * Drawn at 0.8 alpha as every BannerSection border, and as the backdrop behind Banner's image or
 * placeholder circle.
 */
val warningColor = Color(0xFFE5E5EA)

/**
 * Shared by the accepted and completed badges, so those two statuses differ only in their label.
 */
val infoColor = Color(0xFF2EB86B)

val dangerColor = Color(0xFFF0545C)

/**
 * Despite its name, this is the fill colour of the pay and call buttons, the loading spinner, and
 * the pending and awaiting_payment badges.
 */
val mutedTextColor = Color(0xFFF56B2E)

val pendingColor = Color(0xFF57CCFF)

val onSiteColor = Color(0xFFBF73FF)

/**
 * One shape object serves both background and border in BannerSection, so the fill and the outline
 * always share the same rounded corners.
 */
val chipShape = RoundedCornerShape(18.dp)

/**
 * Wraps any content in a full-width white card with a border and 16dp inner padding. Spacing
 * defaults to 10dp between children; OrderScreen passes 0dp or 8dp for some cards and keeps the
 * default for the rest.
 */
@Composable
fun BannerSection(
    spacing: Dp = 10.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(whiteColor, chipShape)
                .border(1.dp, warningColor.copy(alpha = 0.8f), chipShape)
                .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        content()
    }
}

/**
 * Stateless toward the order: every action goes out through a callback, and the screen redraws
 * only when a new state arrives from the caller.
 */
@Composable
fun OrderScreen(
    state: OrderUiState,
    onBack: () -> Unit,
    onCancelOrder: () -> Unit,
    onSelectOption: (String, String) -> Unit,
    onContact: () -> Unit,
    onSubmitReview: (Int, String) -> Unit,
    onCall: () -> Unit,
    onOpenPayment: () -> Unit,
) {
    // The review draft lives in remember, not rememberSaveable, so it survives recomposition but
    // not recreation of the activity. Rating starts at 5, and submitting neither clears nor resets
    // either value.
    var reviewText by remember { mutableStateOf("") }
    var reviewRating by remember { mutableStateOf(5) }
    var showRejectDialog by remember { mutableStateOf(false) }
    SyncIndicator()
    // Routes the system back gesture to the same onBack as the arrow button, so both exits behave
    // the same way.
    BackHandler(onBack = onBack)
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    // Height reserved for the sync indicator; both the scroll padding and the action bar add it so
    // neither is hidden behind the indicator.
    val bannerH = syncIndicatorHeight()

    // Null while loading or after a failure; every status check below uses safe calls and
    // therefore yields false or "not in list" for a null order.
    val order = state.order
    val canAct =
        order?.status == "pending" || order?.status == "awaiting_payment"
    // Reporting stays offered through en_route; any later or unknown status hides the reject
    // button.
    val canReport = order?.status in listOf("awaiting_payment", "pending", "accepted", "en_route")

    // Offered once 30 minutes have passed since the order was created.
    val payWarn =
        order?.status in listOf("accepted", "en_route") &&
            runCatching {
                val createdAt = order?.createdAt
                if (createdAt == null) {
                    false
                } else {
                    // A malformed timestamp makes Instant.parse throw, and runCatching turns that
                    // into false, so the call button stays hidden instead of crashing. Example:
                    // created at 10:00Z and viewed at 10:31Z gives true; viewed at 10:29Z gives
                    // false.
                    val created = Instant.parse(createdAt)
                    Instant.now().isAfter(created.plusSeconds(1800L))
                }
            }.getOrDefault(false)
    // Requires both the awaiting_payment status and a non-blank URL, so an empty or missing link
    // never produces a pay button that leads nowhere.
    val hasPayUrl = order?.status == "awaiting_payment" && order?.paymentUrl?.isNotBlank() == true
    val showActions = canReport || payWarn || hasPayUrl
    // Counts exactly the buttons drawn in the bar below. Because showActions is the OR of the same
    // three flags, actionCount is at least 1 whenever showActions is true, so actionCount - 1 in
    // the padding never goes negative. Example: all three flags set gives 22 + 150 + 16 = 188dp
    // plus bannerH and 16dp.
    val actionCount = listOf(hasPayUrl, payWarn, canReport).count { it }

    Box(
        modifier = Modifier.fillMaxSize().background(screenBackground),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp, top = 18.dp, end = 4.dp, bottom = 10.dp),
            ) {
                IconButton(
                    onClick = onBack,
                    modifier = Modifier.align(Alignment.CenterStart),
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        tint = accentColor,
                    )
                }
                Text(
                    text = "Заявка",
                    modifier = Modifier.align(Alignment.Center),
                    color = accentColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )
            }
            when {
                // Loading is checked before the null order, so a screen still fetching shows the
                // spinner rather than the error text.
                state.loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(color = mutedTextColor)
                    }
                }

                order == null -> {
                    Text(
                        text = "Не удалось загрузить заявку",
                        modifier = Modifier.padding(24.dp),
                        color = dangerColor,
                    )
                }

                else -> {
                    val review = order.review
                    // Options appear only while the reschedule proposal itself is still pending;
                    // an answered proposal or a missing options list both yield an empty list,
                    // which hides the card.
                    val badges =
                        order.rescheduleProposal
                            ?.takeIf { it.status == "pending" }
                            ?.options
                            .orEmpty()
                    val customerInfo = order.customerInfo?.trim().orEmpty()
                    val managerInfo = order.managerInfo?.trim().orEmpty()
                    val changeNote = order.changeNote?.trim().orEmpty()
                    // Keeps only events typed order_created, accepted, rejected or status_*, and
                    // drops any whose type is null, whose label ends up empty or whose time is
                    // null or blank.
                    val history =
                        order.events
                            .mapNotNull { event ->
                                val type = event.type
                                if (type == null) {
                                    null
                                } else if (type == "order_created" || type == "accepted" || type == "rejected" ||
                                    type.startsWith("status_")
                                ) {
                                    // Server text is used only for accepted, rejected and
                                    // unrecognised status_* types, each falling back to a fixed
                                    // Russian label when blank. The other known types always show
                                    // their fixed label and ignore the server text.
                                    val raw = event.text?.trim().orEmpty()
                                    val text =
                                        when (type) {
                                            "accepted" -> raw.ifEmpty { "Заявка принята" }
                                            "status_en_route" -> "Инженер в пути"
                                            "rejected" -> raw.ifEmpty { "Заявка отклонена" }
                                            "order_created" -> "Заявка отправлена"
                                            "status_on_site" -> "Инженер на объекте"
                                            "status_completed" -> "Заявка завершена"
                                            else ->
                                                if (type.startsWith("status_")) {
                                                    raw.ifEmpty { "Статус обновлён" }
                                                } else {
                                                    ""
                                                }
                                        }
                                    val time = event.time
                                    if (text.isNotEmpty() && time != null && !time.isBlank()) {
                                        TimelineEntry(time, text)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }.sortedWith(compareBy { it.time })

                    // weight(1f) gives the scroll area all height left under the header, and the
                    // extra bottom padding lets the last card scroll clear of the overlaid action
                    // bar.
                    Column(
                        modifier =
                            Modifier
                                .weight(1f)
                                .verticalScroll(rememberScrollState())
                                .padding(horizontal = 16.dp)
                                .padding(
                                    bottom =
                                        16.dp +
                                            bannerH +
                                            if (showActions) {
                                                // Covers each 50dp button, the 8dp gaps between
                                                // them and the bar's 10dp top and bottom padding,
                                                // with 2dp to spare. bannerH is added on top
                                                // because the sync indicator also overlaps the
                                                // bottom edge.
                                                22.dp + 50.dp * actionCount + 8.dp * (actionCount - 1)
                                            } else {
                                                0.dp
                                            },
                                ),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        BannerSection {
                            ServiceHeaderRow(order = order)
                        }

                        if (badges.isNotEmpty()) {
                            BannerSection {
                                BadgeRow(
                                    options = badges,
                                    onPick = onSelectOption,
                                )
                            }
                        }

                        // The contact row always appears for a loaded order, whatever its status.
                        BannerSection(
                            spacing = 0.dp,
                        ) { ActionRow(onClick = onContact, order = order) }

                        if (customerInfo.isNotBlank() ||
                            managerInfo.isNotBlank()
                        ) {
                            BannerSection {
                                InfoCircles(
                                    customer = customerInfo,
                                    manager = managerInfo,
                                    order = order,
                                    context = context,
                                )
                            }
                        }

                        if (changeNote.isNotBlank()) {
                            BannerSection { ChangeNote(note = changeNote) }
                        }

                        if (order.invoiceItems.isNotEmpty()) {
                            BannerSection(
                                spacing = 8.dp,
                            ) { InvoiceRows(order = order) }
                        }

                        // A blank path counts as no signature, and a path that
                        // SupportUtils.buildApiUrl cannot turn into a URL also hides the card.
                        val urlOrPath = order.signaturePath?.takeIf { it.isNotBlank() }
                        if (urlOrPath != null) {
                            val resolvedUrl =
                                SupportUtils.buildApiUrl(urlOrPath)
                            if (resolvedUrl != null) {
                                BannerSection(
                                    spacing = 0.dp,
                                ) { SignatureSection(uriHandler = uriHandler, url = resolvedUrl) }
                            }
                        }

                        // An existing review is shown read-only whatever the status; the entry
                        // form appears only when there is no review and the order is completed.
                        if (review != null) {
                            BannerSection {
                                ReviewSection(review = review)
                            }
                        } else if (order.status == "completed") {
                            BannerSection {
                                ReviewComposeSection(
                                    rating = reviewRating,
                                    onRating = { reviewRating = it },
                                    text = reviewText,
                                    onText = { reviewText = it },
                                    onSubmit = { onSubmitReview(reviewRating, reviewText) },
                                )
                            }
                        }

                        if (history.isNotEmpty()) {
                            BannerSection(
                                spacing = 0.dp,
                            ) { TimelineSection(history = history) }
                        }
                    }
                }
            }
        }
        // Drawn after the Column inside the same Box, so it sits on top of the scroll content,
        // aligned to the bottom and lifted by bannerH.
        if (showActions) {
            Column(
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .background(screenBackground.copy(alpha = 0.96f))
                        .padding(horizontal = 16.dp, vertical = 10.dp)
                        .padding(bottom = bannerH),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The buttons appear in the order pay, call, reject, which matches the flags
                // counted in actionCount.
                if (hasPayUrl) {
                    Button(
                        onClick = onOpenPayment,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = mutedTextColor),
                    ) {
                        Text("Оплатить заявку")
                    }
                }
                if (payWarn) {
                    Button(
                        onClick = onCall,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = mutedTextColor),
                    ) {
                        Text("Позвонить в поддержку")
                    }
                }
                if (canReport) {
                    // Tapping reject only opens the confirmation dialog; onCancelOrder runs from
                    // the dialog's confirm button.
                    OutlinedButton(
                        onClick = { showRejectDialog = true },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .height(50.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors =
                            ButtonDefaults.outlinedButtonColors(
                                contentColor = dangerColor,
                            ),
                        border =
                            BorderStroke(
                                1.dp,
                                dangerColor.copy(alpha = 0.35f),
                            ),
                    ) {
                        Text("Отклонить заявку")
                    }
                }
            }
        }
    }
    // The dialog sits outside the Box, so it shows regardless of the loading or error branch while
    // the flag is set.
    if (showRejectDialog) {
        AlertDialog(
            onDismissRequest = { showRejectDialog = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        showRejectDialog = false
                        onCancelOrder()
                    },
                ) {
                    Text("Отклонить заявку", color = dangerColor)
                }
            },
            dismissButton = {
                TextButton(onClick = { showRejectDialog = false }) {
                    Text("Отмена")
                }
            },
            title = { Text("Отклонить заявку") },
            text = { Text("Заявка будет отменена.") },
        )
    }
}

/**
 * Treats text as a path or URL for SupportUtils.buildApiUrl. On success it loads a 44dp circular
 * cropped image over the grey backdrop. On a null result it shows a broken-image icon in a circle
 * of the same size, so the surrounding layout keeps its spacing either way.
 */
@Composable
fun Banner(text: String) {
    val u =
        SupportUtils.buildApiUrl(text)
    if (u != null) {
        AsyncImage(
            model = u,
            contentDescription = null,
            modifier =
                Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(warningColor),
            contentScale = ContentScale.Crop,
        )
    } else {
        Box(
            modifier = Modifier.size(44.dp).background(warningColor, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(Icons.Filled.BrokenImage, null, tint = cardColor)
        }
    }
}

/**
 * Maps a status code to a Russian label and colour. An unrecognised code is shown as its raw text
 * in cardColor instead of failing. RoundedCornerShape(50) rounds the corners by 50 percent, giving
 * a pill, and the fill uses the same colour as the text at 0.14 alpha.
 */
@Composable
fun StatusBadge(status: String) {
    val (label, color) =
        when (status) {
            "accepted" -> "Принято" to infoColor
            "completed" -> "Завершено" to infoColor
            "on_site" -> "На объекте" to onSiteColor
            "expired" -> "Истекла" to cardColor
            "pending" -> "Ожидает" to mutedTextColor
            "rejected" -> "Отклонено" to dangerColor
            "cancelled" -> "Отменено" to cardColor
            "awaiting_payment" -> "Оплата" to mutedTextColor
            "en_route" -> "В пути" to pendingColor
            "no_show" -> "Не выехал" to dangerColor
            else -> status to cardColor
        }
    Text(
        text = label,
        modifier =
            Modifier
                .background(
                    color.copy(alpha = 0.14f),
                    RoundedCornerShape(50),
                )
                .padding(horizontal = 10.dp, vertical = 5.dp),
        color = color,
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
    )
}

/**
 * Returns a dash for null or blank input and the original string when parsing fails, so callers
 * always get something to display. Valid instants are shown in the Europe/Moscow zone with Russian
 * month names; for example, an instant at 09:07Z appears with the time 12:07, since that zone is
 * UTC+3.
 */
fun formatDate(iso: String?): String {
    if (iso.isNullOrBlank()) return "—"
    return runCatching {
        // The formatter is built on each call; Instant.parse accepts only UTC ISO-8601 instants,
        // so offset-less local date-times fall through to the raw-string fallback.
        val fmt = DateTimeFormatter.ofPattern("d MMMM yyyy, HH:mm", Locale("ru", "RU"))
        val zoned = Instant.parse(iso).atZone(ZoneId.of("Europe/Moscow"))
        zoned.format(fmt)
    }.getOrElse {
        iso
    }
}
