/*
 * Turns the engineer settings update request into a structured encoding and back, with one shared
 * descriptor holding fourteen named elements. Decoding in a reads element indices in a loop. It
 * stores each value in a local nullable variable and sets that index's bit in a mask, then builds
 * the DTO from the mask and the fourteen values. Encoding in b walks indices 0 to 13 in order and
 * hands each field to cOut.q with the same per-index serializer that a uses and c lists. The
 * position of each name in the descriptor, the branch in a, the call in b and the entry in c are
 * all written as literal indices, so they must be kept in step by hand.
 */
package app.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes EngineerSettingsPutRequestDto as 14 optional, nullable elements. Indices 0 to
 * 13 in a, b and c all follow the order of the names listed below.
 */
object EngineerSettingsPutRequestSerializer : tg.d0_2<EngineerSettingsPutRequestDto> {
    /**
     * Built once when the object is initialized and reused by a, b and d. The count 14 passed to
     * the constructor equals the number of k calls that follow. Adding a field means raising it,
     * adding a k call at the end, and extending a, b and c at the new index.
     */
    val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.service.EngineerSettingsPutRequestDto", this, 14).apply {
            k("firstName", true); k("lastName", true); k("bio", true); k("workStartTime", true); k("workEndTime", true)
            k("slotMinutes", true); k("serviceCityTags", true); k("serviceLatitude", true); k("serviceLongitude", true); k("photoUrl", true)
            k("visitBufferMinutes", true); k("maxOrdersPerDay", true); k("maxServiceHoursPerDay", true); k("serviceRadiusKm", true)
        }

    /**
     * Fields may arrive in any order, because each branch keys on the index rather than on
     * position in the input. An input giving bio before firstName fills the same variables as one
     * giving firstName first.
     */
    override fun a(decoder: Decoder): EngineerSettingsPutRequestDto {
        val desc = descriptor
        val cIn = decoder.e(desc)
        // one bit per element index that was present in the input
        var seen = 0
        var firstName: String? = null
        var lastName: String? = null
        var bio: String? = null
        var workStartTime: String? = null
        var workEndTime: String? = null
        var slotMinutes: Int? = null
        var serviceCityTags: String? = null
        var serviceLatitude: Double? = null
        var serviceLongitude: Double? = null
        var photoUrl: String? = null
        var visitBufferMinutes: Int? = null
        var maxOrdersPerDay: Int? = null
        var maxServiceHoursPerDay: Double? = null
        var serviceRadiusKm: Double? = null

        var more = true
        while (more) {
            // Any index outside -1 to 13 reaches the else branch and throws UnknownFieldException
            // with that index, so the partly filled locals are never used.
            val idx = cIn.w(desc)
            when (idx) {
                // end of the structure
                -1 -> more = false
                0 -> {
                    // The current value is passed as the last argument. If index 0 appears twice,
                    // the second result replaces the first in firstName. seen stays the same,
                    // because 0x5 or 0x1 is still 0x5.
                    firstName = cIn.i(desc, 0, tg.p1_2.a, firstName)
                    // The bit for index n is 1 shl n, so index 13 uses 0x2000. If only firstName
                    // and bio arrive, seen ends as 0x1 or 0x4 = 0x5.
                    seen = seen or 0x1
                }
                1 -> {
                    lastName = cIn.i(desc, 1, tg.p1_2.a, lastName)
                    seen = seen or 0x2
                }
                2 -> {
                    bio = cIn.i(desc, 2, tg.p1_2.a, bio)
                    seen = seen or 0x4
                }
                3 -> {
                    workStartTime = cIn.i(desc, 3, tg.p1_2.a, workStartTime)
                    seen = seen or 0x8
                }
                4 -> {
                    workEndTime = cIn.i(desc, 4, tg.p1_2.a, workEndTime)
                    seen = seen or 0x10
                }
                5 -> {
                    slotMinutes = cIn.i(desc, 5, tg.k0_2.a, slotMinutes)
                    seen = seen or 0x20
                }
                6 -> {
                    serviceCityTags = cIn.i(desc, 6, tg.p1_2.a, serviceCityTags)
                    seen = seen or 0x40
                }
                7 -> {
                    // Indices 7, 8, 12 and 13 hold Double values and all go through tg.u_2.a,
                    // while the String fields at 0 to 4, 6 and 9 use tg.p1_2.a.
                    serviceLatitude = cIn.i(desc, 7, tg.u_2.a, serviceLatitude)
                    seen = seen or 0x80
                }
                8 -> {
                    serviceLongitude = cIn.i(desc, 8, tg.u_2.a, serviceLongitude)
                    seen = seen or 0x100
                }
                9 -> {
                    photoUrl = cIn.i(desc, 9, tg.p1_2.a, photoUrl)
                    seen = seen or 0x200
                }
                10 -> {
                    visitBufferMinutes = cIn.i(desc, 10, tg.k0_2.a, visitBufferMinutes)
                    seen = seen or 0x400
                }
                11 -> {
                    maxOrdersPerDay = cIn.i(desc, 11, tg.k0_2.a, maxOrdersPerDay)
                    seen = seen or 0x800
                }
                12 -> {
                    maxServiceHoursPerDay = cIn.i(desc, 12, tg.u_2.a, maxServiceHoursPerDay)
                    seen = seen or 0x1000
                }
                13 -> {
                    serviceRadiusKm = cIn.i(desc, 13, tg.u_2.a, serviceRadiusKm)
                    // With all fourteen elements present, seen ends as 0x3FFF, the low fourteen
                    // bits set. No bit above 0x2000 is ever set here.
                    seen = seen or 0x2000
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Reached only after the loop sees -1. A thrown UnknownFieldException skips it.
        cIn.v(desc)
        // seen goes first, then the fields in index order. An element absent from the input leaves
        // its variable null and its bit clear.
        return EngineerSettingsPutRequestDto(
            seen,
            firstName,
            lastName,
            bio,
            workStartTime,
            workEndTime,
            slotMinutes,
            serviceCityTags,
            serviceLatitude,
            serviceLongitude,
            photoUrl,
            visitBufferMinutes,
            maxOrdersPerDay,
            maxServiceHoursPerDay,
            serviceRadiusKm,
        )
    }

    /**
     * Writes elements in index order 0 to 13, each under its own guard, so a null field never
     * stops later fields from going out.
     */
    override fun b(encoder: Encoder, value: EngineerSettingsPutRequestDto) {
        val desc = descriptor
        val cOut = encoder.a(desc)

        // A null field is written only when cOut.y(desc) is true. Otherwise only non-null fields
        // go out, so a request carrying just bio writes that single element.
        if (cOut.y(desc) || value.firstName != null) {
            cOut.q(desc, 0, tg.p1_2.a, value.firstName)
        }
        if (cOut.y(desc) || value.lastName != null) {
            cOut.q(desc, 1, tg.p1_2.a, value.lastName)
        }
        if (cOut.y(desc) || value.bio != null) {
            cOut.q(desc, 2, tg.p1_2.a, value.bio)
        }
        if (cOut.y(desc) || value.workStartTime != null) {
            cOut.q(desc, 3, tg.p1_2.a, value.workStartTime)
        }
        if (cOut.y(desc) || value.workEndTime != null) {
            cOut.q(desc, 4, tg.p1_2.a, value.workEndTime)
        }
        if (cOut.y(desc) || value.slotMinutes != null) {
            cOut.q(desc, 5, tg.k0_2.a, value.slotMinutes)
        }
        if (cOut.y(desc) || value.serviceCityTags != null) {
            cOut.q(desc, 6, tg.p1_2.a, value.serviceCityTags)
        }
        if (cOut.y(desc) || value.serviceLatitude != null) {
            cOut.q(desc, 7, tg.u_2.a, value.serviceLatitude)
        }
        if (cOut.y(desc) || value.serviceLongitude != null) {
            cOut.q(desc, 8, tg.u_2.a, value.serviceLongitude)
        }
        if (cOut.y(desc) || value.photoUrl != null) {
            cOut.q(desc, 9, tg.p1_2.a, value.photoUrl)
        }
        if (cOut.y(desc) || value.visitBufferMinutes != null) {
            cOut.q(desc, 10, tg.k0_2.a, value.visitBufferMinutes)
        }
        if (cOut.y(desc) || value.maxOrdersPerDay != null) {
            cOut.q(desc, 11, tg.k0_2.a, value.maxOrdersPerDay)
        }
        if (cOut.y(desc) || value.maxServiceHoursPerDay != null) {
            cOut.q(desc, 12, tg.u_2.a, value.maxServiceHoursPerDay)
        }
        if (cOut.y(desc) || value.serviceRadiusKm != null) {
            cOut.q(desc, 13, tg.u_2.a, value.serviceRadiusKm)
        }
        // Runs after all fourteen guards even when every field is null and nothing was written. An
        // all-null request still passes through encoder.a and cOut.w with no elements between
        // them.
        cOut.w(desc)
    }

    /**
     * Position n serves element n, and every entry is nullable to match the nullable fields.
     * Entries 5, 10 and 11 share one serializer, as do the Int fields slotMinutes,
     * visitBufferMinutes and maxOrdersPerDay in a and b.
     */
    override fun c(): Array<KSerializer<*>> = arrayOf(
        tg.p1_2.a.nullable,
        tg.p1_2.a.nullable,
        tg.p1_2.a.nullable,
        tg.p1_2.a.nullable,
        tg.p1_2.a.nullable,
        tg.k0_2.a.nullable,
        tg.p1_2.a.nullable,
        tg.u_2.a.nullable,
        tg.u_2.a.nullable,
        tg.p1_2.a.nullable,
        tg.k0_2.a.nullable,
        tg.k0_2.a.nullable,
        tg.u_2.a.nullable,
        tg.u_2.a.nullable,
    )

    /**
     * Returns the same descriptor instance that a and b pass to every call.
     */
    override fun d(): SerialDescriptor = descriptor
}
