package app.about

import app.marketplace.OrderDto

/** The screens reachable from the profile hub; Main is the hub itself. */
sealed class ProfileDest {
    data object Main : ProfileDest()
    data object Orders : ProfileDest()
    data class OrderDetail(val order: OrderDto) : ProfileDest()
    data object EditProfile : ProfileDest()
    data object About : ProfileDest()
    data object Account : ProfileDest()
    data object PersonalData : ProfileDest()
    data object DeleteAccount : ProfileDest()
    data object Notifications : ProfileDest()
    data object Support : ProfileDest()
}
