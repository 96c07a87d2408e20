package app.device.ui

/** The profile screen's menu targets; [ProfileSections] sets one when its row is tapped. */
enum class ProfileDestination {
    Orders,
    Addresses,
    Engineers,
    Tariff,
}
