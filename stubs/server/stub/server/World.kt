// Stand-in for the app's backend: the small world the launcher starts it with (accounts with their
// roles and devices, the stores of the store admins, the catalogue, a promo with its code, the engineer's
// offerings, the plans, the firmware released per device type and a board made but not nearby), read from
// stubs/server/world.json. The engineer's free slots are the working day BookingRoutes computes. The job tests seed their own state instead.
package stub.server

import java.io.File
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

fun BackendStub.seedWorld(file: File = File("stubs/server/world.json")) {
    val world = Json.parseToJsonElement(file.readText()).jsonObject
    fun list(key: String) = world[key]?.jsonArray.orEmpty().map { it.jsonObject }
    fun JsonObject.str(key: String) = getValue(key).jsonPrimitive.content
    for (a in list("accounts")) {
        val email = a.str("email")
        users[email] = BackendStub.User(UUID.randomUUID().toString(), email, a.str("name"), a.str("password"), role = a.str("role"), verified = true)
        a["devices"]?.jsonArray?.forEach { DevicesRoutes.of(this).of(email) += it.jsonObject }
    }
    with(marketplace) {
        for (c in list("categories")) categories[c.str("id")] = MarketplaceRoutes.Category(c.str("id"), c.str("name"))
        for (s in list("stores")) stores[s.str("id")] = MarketplaceRoutes.Store(
            s.str("id"), s.str("name"), s.str("address"), s.getValue("categories").jsonArray.map { it.jsonPrimitive.content },
            s.getValue("hours").jsonObject.mapValues { it.value.jsonPrimitive.content }, s.str("admin"),
        ).apply {
            latitude = s["lat"]?.jsonPrimitive?.double
            longitude = s["lng"]?.jsonPrimitive?.double
        }
        for (p in list("products")) products[p.str("id")] = MarketplaceRoutes.Product(
            p.str("id"), p.str("store"), p.str("category"), p.str("name"), p.getValue("price").jsonPrimitive.double,
            p.getValue("stock").jsonPrimitive.int, p.str("description"),
        )
        for (b in list("promoBlocks")) promoBlocks += MarketplaceRoutes.PromoBlock(b.str("id"), b.str("title"), b.str("button"), b.str("linkType"), b.str("target"))
        world["promoCodes"]?.jsonObject?.forEach { (code, off) -> promoCodes[code] = off.jsonPrimitive.double }
    }
    for (o in list("offerings")) BookingRoutes.of(this).offerings +=
        BookingRoutes.Offering(o.str("id"), o.str("slug"), o.str("title"), o.getValue("minutes").jsonPrimitive.int, o.getValue("priceRub").jsonPrimitive.int)
    BillingRoutes.of(this).plans += list("plans")
    world["releases"]?.jsonObject?.forEach { (type, version) -> area<OtaRoutes>().releases[type] = version.jsonPrimitive.content }
    world["boards"]?.jsonObject?.forEach { (code, type) -> area<SetupRoutes>().boards[code] = SetupRoutes.Board(type.jsonPrimitive.content, "2026-01-15") }
}
