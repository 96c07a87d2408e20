/*
 * Defers drawing one row. An instance stores every argument the row needs; when Compose calls it
 * with a Composer and a flags value, it renders SectionRow if mode is 0 and DetailRow otherwise.
 * The two public constructors differ only in parameter order, and that order alone picks the mode.
 * The suppression lets the file call Compose's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.DetailRow
import kotlin.jvm.internal.Lambda

/**
 * The arity of 2 matches invoke's Composer and Int parameters.
 */
class SectionContent private constructor(
    val mode: Int,
    val title: String,
    val ServiceRequestId: String,
    val jobNumber: ImageVector,
    val status: Long,
    val client: Boolean,
    val amountText: () -> Unit,
    val description: Int,
    val comment: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The title-first order sets mode 1, so invoke draws DetailRow.
     */
    constructor(
        title: String,
        ServiceRequestId: String,
        jobNumber: ImageVector,
        status: Long,
        client: Boolean,
        amountText: () -> Unit,
        description: Int,
        comment: Int
    ) : this(1, title, ServiceRequestId, jobNumber, status, client, amountText, description, comment)

    /**
     * The jobNumber-first order sets mode 0, so invoke draws SectionRow.
     */
    constructor(
        jobNumber: ImageVector,
        status: Long,
        title: String,
        ServiceRequestId: String,
        amountText: () -> Unit,
        client: Boolean,
        description: Int,
        comment: Int
    ) : this(0, title, ServiceRequestId, jobNumber, status, client, amountText, description, comment)

    override fun invoke(p1: Composer, p2: Int) {
        when (mode) {
            // Both branches set bit 1 on description before passing it through updateChangedFlags,
            // and neither uses p2.
            0 -> SectionRow(
                updateChangedFlags(description or 1),
                comment,
                status,
                title,
                ServiceRequestId,
                jobNumber,
                p1,
                amountText,
                client
            )
            else -> DetailRow(
                updateChangedFlags(description or 1),
                comment,
                status,
                title,
                ServiceRequestId,
                jobNumber,
                p1,
                amountText,
                client
            )
        }
    }
}
