/*
 * Converts a checkout result with three nullable fields to and from
 * ServiceEngineerDepositCheckoutDto. Reading loops over element indices, stores each field and
 * sets that field's bit in a mask passed to the DTO constructor. Writing emits a field when it is
 * non-null or when the y check on the output returns true. The descriptor's element order, the
 * index cases in both directions and the serializer array from c must all stay in step.
 */
package app.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ServiceEngineerDepositCheckoutSerializer : tg.d0_2<ServiceEngineerDepositCheckoutDto> {
    /**
     * The order of the three names here fixes indices 0, 1 and 2, which a and b use directly.
     */
    val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.service.ServiceEngineerDepositCheckoutDto", this, 3).apply {
            k("alreadyHeld", true); k("paymentUrl", true); k("deposit", true)
        }

    override fun a(decoder: Decoder): ServiceEngineerDepositCheckoutDto {
        val desc = descriptor
        val cIn = decoder.e(desc)
        // one bit per element index that was present in the input
        var seen = 0
        // Fields start null, so an element missing from the input reaches the DTO as null with its
        // bit clear.
        var alreadyHeld: Boolean? = null
        var paymentUrl: String? = null
        var deposit: ServiceEngineerDepositDto? = null

        var more = true
        while (more) {
            val idx = cIn.w(desc)
            when (idx) {
                // end of the structure
                -1 -> more = false
                0 -> {
                    alreadyHeld = cIn.i(desc, 0, tg.f_2.a, alreadyHeld)
                    // For example, input with only paymentUrl and deposit gives seen = 0x2 or 0x4
                    // = 6.
                    seen = seen or 0x1
                }
                1 -> {
                    paymentUrl = cIn.i(desc, 1, tg.p1_2.a, paymentUrl)
                    seen = seen or 0x2
                }
                2 -> {
                    deposit = cIn.i(desc, 2, ServiceEngineerDepositSerializer, deposit)
                    seen = seen or 0x4
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        cIn.v(desc)
        // The mask lets a field that was present with a null value (bit set) differ from one that
        // was absent (bit clear).
        return ServiceEngineerDepositCheckoutDto(
            seen,
            alreadyHeld,
            paymentUrl,
            deposit,
        )
    }

    override fun b(encoder: Encoder, value: ServiceEngineerDepositCheckoutDto) {
        val desc = descriptor
        val cOut = encoder.a(desc)

        // A null field is skipped unless the y check returns true, in which case it is written as
        // null.
        if (cOut.y(desc) || value.alreadyHeld != null) {
            cOut.q(desc, 0, tg.f_2.a, value.alreadyHeld)
        }
        if (cOut.y(desc) || value.paymentUrl != null) {
            cOut.q(desc, 1, tg.p1_2.a, value.paymentUrl)
        }
        if (cOut.y(desc) || value.deposit != null) {
            cOut.q(desc, 2, ServiceEngineerDepositSerializer, value.deposit)
        }
        cOut.w(desc)
    }

    /**
     * Entries follow descriptor index order, and each is nullable because every field may be null.
     */
    override fun c(): Array<KSerializer<*>> = arrayOf(
        tg.f_2.a.nullable,
        tg.p1_2.a.nullable,
        ServiceEngineerDepositSerializer.nullable,
    )

    override fun d(): SerialDescriptor = descriptor
}
