package app.billing

/** The account actions on the tariff screen that ask for confirmation first; the prompt is picked by ordinal. */
enum class ConfirmAction {
    CANCEL_AUTO_RENEW,
    UNBIND_CARD,
    REFUND,
}
