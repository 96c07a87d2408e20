package app.chat

/** A tab of the engineer's workspace; StateUpdater switches the selected one. */
abstract class Tab

/** The tab of the engineer's own orders and their comments. */
object EngineerOrderCommentsRequestDto : Tab() {
    val instance: EngineerOrderCommentsRequestDto get() = this

    override fun toString(): String = "Orders"
}

object OtherTab : Tab() {
    val instance: OtherTab get() = this

    override fun toString(): String = "Other"
}
