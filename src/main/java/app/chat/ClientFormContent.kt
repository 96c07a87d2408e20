/*
 * Two-argument function that either composes form content or adds a recipient, choosing the
 * behaviour by variant on each call. Variants 0, 1, 3 and any other value treat p1 as a Composer
 * and p2 as a Number. They emit text fields bound to the three MutableState holders, with each
 * field's change callback kept in the composer. Variant 2 instead treats p1 and p2 as name and
 * phone strings and writes to the states. What the states hold depends on the variant: Strings in
 * most form variants, a Boolean third state in variant 3, and a recipient list, a recipient and a
 * Boolean in variant 2.
 */
package app.chat

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.checkout.StateSetter
import app.forms.FieldUpdater
import app.marketplace.CheckoutSavedRecipient
import java.util.UUID
import kotlin.jvm.internal.Lambda
import t0.d6_2
import t0.q9_2
import t0.w9_2

/**
 * Content of the profile and recipient forms; [variant] selects which one is shown.
 * Variant 2 adds a new recipient from the given name and phone.
 */
public class ClientFormContent(
    public val firstState: MutableState<Any?>,
    public val secondState: MutableState<Any?>,
    public val thirdState: MutableState<Any?>,
    public val variant: Int,
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * If variant does not match the types stored in the states, or p1 or p2 has the wrong type,
     * one of the casts below throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?, p2: Any?) {
        // Both values are read once per call. The remember blocks compare against empty to decide
        // whether to create a callback, and start goes to b0.w_2.a in the variants that open a
        // layout node.
        val start = j1.b_2.n
        val empty = x0.l_2.b
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Skip path: when p2 masked with 0xb equals 2 and composer.F() returns true, only
                // composer.S() runs and nothing is emitted. Every other p2 falls through to full
                // composition.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return
                    }
                }
                // Opens a layout node whose measure policy b0.w_2.a builds from a spacing of 12.
                // The composer.c0() below is paired with the composer.r(true) at the end of this
                // branch, and the two must stay paired.
                val spacing = b0.j.i(12)
                val modifier = Modifier.Companion
                val measurePolicy = b0.w_2.a(spacing, start, composer, 6)
                val keyHash = composer.P
                val localMap = composer.n()
                val materialized = j1.a_2.c(modifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                // One of these two calls must run before the x0.d_2.W calls that follow, which
                // pass the measure policy, local map and modifier to the i2.j setters in that
                // order.
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setKeyHash = i2.j.g
                // qc.d_2.v runs only when composer.O is true or the value read by composer.O()
                // differs from keyHash, so an unchanged hash skips the call.
                if (composer.O || composer.O() != keyHash) {
                    qc.d_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                val titleWeight = w2.r_2.e
                q9_2.b("Как вас видят клиенты",
                    null, Palette.primaryText, 0L, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    196998, 0, 131034)
                val zone = ProfileFields.zone
                val name = firstState.value as String
                // Each field follows the same pattern. A group with a fixed key is opened by
                // composer.Z and closed by composer.r(false). Inside it, a setter is built only
                // when composer.O() returns empty and is then stored with composer.i0. Otherwise
                // the object that was read is cast and used as the callback.
                composer.Z(1578082597)
                var rememberedName = composer.O()
                if (rememberedName == empty) {
                    rememberedName = StateSetter(20, firstState)
                    composer.i0(rememberedName)
                }
                // Unchecked cast: the object from composer.O() is assumed to be a (String) ->
                // Unit.
                val onNameChange = rememberedName as (String) -> Unit
                composer.r(false)
                ProfileFields.LabeledTextField("Имя", name, null, 0, onNameChange, composer, 24582, 12)
                val surname = secondState.value as String
                composer.Z(1578082678)
                var rememberedSurname = composer.O()
                if (rememberedSurname == empty) {
                    rememberedSurname = StateSetter(21, secondState)
                    composer.i0(rememberedSurname)
                }
                val onSurnameChange = rememberedSurname as (String) -> Unit
                composer.r(false)
                ProfileFields.LabeledTextField("Фамилия", surname, null, 0, onSurnameChange, composer, 24582, 12)
                val hintColor = Palette.secondaryText
                val typographyLocal = w9_2.a
                q9_2.b("В каталоге и в заявках отображается полное имя.",
                    null, hintColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    composer.l(typographyLocal).o, composer, 390, 0, 65530)
                val about = thirdState.value as String
                composer.Z(1578083059)
                var rememberedAbout = composer.O()
                if (rememberedAbout == empty) {
                    rememberedAbout = StateSetter(22, thirdState)
                    composer.i0(rememberedAbout)
                }
                val onAboutChange = rememberedAbout as (String) -> Unit
                composer.r(false)
                // This call differs from the two name fields only in the 3 in fourth position and
                // in its trailing flag values. It writes through a StateSetter bound to
                // thirdState.
                ProfileFields.LabeledTextField("О себе", about, null, 3, onAboutChange, composer, 27654, 4)
                // Closes the node opened by composer.c0() above.
                composer.r(true)
                return
            }
            // Same skip and node structure as variant 0, but with spacing 8. It holds three fields
            // labelled from app.forms.l0_2, whose callbacks are InputSetter objects for
            // firstState, secondState and thirdState in that order.
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return
                    }
                }
                val spacing = b0.j.i(8)
                val modifier = Modifier.Companion
                val measurePolicy = b0.w_2.a(spacing, start, composer, 6)
                val keyHash = composer.P
                val localMap = composer.n()
                val materialized = j1.a_2.c(modifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setKeyHash = i2.j.g
                if (composer.O || composer.O() != keyHash) {
                    qc.d_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                val firstValue = firstState.value as String
                val firstModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0F)
                composer.Z(856174062)
                var rememberedFirst = composer.O()
                // This condition does not include composer.g(firstState), unlike variant 3 and the
                // fallback branch, so an InputSetter is built only when the slot read equals
                // empty.
                if (rememberedFirst == empty) {
                    rememberedFirst = InputSetter(16, firstState)
                    composer.i0(rememberedFirst)
                }
                val onFirstChange = rememberedFirst as (String) -> Unit
                composer.r(false)
                // All three fields share one call shape; only the value, callback, modifier and
                // label differ.
                d6_2.a(firstValue, onFirstChange, firstModifier, false, false, null, app.forms.l0_2.l, null, null,
                    null, false, null, null, null, false, 0, 0, null, null, composer, 1573296, 0, 0, 8388536)
                val secondValue = secondState.value as String
                val secondModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0F)
                composer.Z(856174198)
                var rememberedSecond = composer.O()
                if (rememberedSecond == empty) {
                    rememberedSecond = InputSetter(17, secondState)
                    composer.i0(rememberedSecond)
                }
                val onSecondChange = rememberedSecond as (String) -> Unit
                composer.r(false)
                d6_2.a(secondValue, onSecondChange, secondModifier, false, false, null, app.forms.l0_2.m, null, null,
                    null, false, null, null, null, false, 0, 0, null, null, composer, 1573296, 0, 0, 8388536)
                val thirdValue = thirdState.value as String
                val thirdModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0F)
                composer.Z(856174326)
                var rememberedThird = composer.O()
                if (rememberedThird == empty) {
                    rememberedThird = InputSetter(18, thirdState)
                    composer.i0(rememberedThird)
                }
                val onThirdChange = rememberedThird as (String) -> Unit
                composer.r(false)
                d6_2.a(thirdValue, onThirdChange, thirdModifier, false, false, null, app.forms.l0_2.n, null, null,
                    null, false, null, null, null, false, 0, 0, null, null, composer, 1573296, 0, 0, 8388536)
                composer.r(true)
                return
            }
            // Adds a recipient. Name and phone are trimmed, and blank results are replaced by
            // defaults: (" Office ", " ") gives "Office" and "+7", while ("", " +7 900 ") gives
            // "Получатель" and "+7 900". Each call draws a fresh random UUID, so repeated calls
            // with the same input append distinct entries.
            2 -> {
                val name = p1 as String
                val phone = p2 as String
                val id = UUID.randomUUID().toString()
                val trimmedName = name.trim()
                val recipientName = if (trimmedName.isBlank()) "Получатель" else trimmedName
                val trimmedPhone = phone.trim()
                val recipientPhone = if (trimmedPhone.isBlank()) "+7" else trimmedPhone
                val recipient = CheckoutSavedRecipient(id, recipientName, recipientPhone)
                // List plus builds a new list, so firstState receives a new instance and is not
                // changed in place. firstState must hold a List, or the cast throws.
                firstState.value = (firstState.value as List<CheckoutSavedRecipient>) + recipient
                // After the append, the new recipient also becomes secondState's value and
                // thirdState is set to false. No existing entry with the same name or phone is
                // looked for.
                secondState.value = recipient
                thirdState.value = false
                return
            }
            // Unlike the other composing variants, this one opens no node with composer.c0() and
            // has no closing composer.r(true). It emits two fields with an element from b0.c_2.b
            // between them.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return
                    }
                }
                val firstValue = firstState.value as String
                val modifier = Modifier.Companion
                val firstModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0F)
                // Both enabled flags come from thirdState, which must hold a Boolean here. The
                // second field is enabled only while thirdState.value is false; the first takes
                // the negation of a2.g_2.U(thirdState).
                val firstEnabled = !a2.g_2.U(thirdState)
                composer.Z(1620351902)
                // Here a new FieldUpdater is also built when composer.g(firstState) returns true,
                // not only when the slot read equals empty, and it is then stored again with
                // composer.i0.
                val firstChanged = composer.g(firstState)
                var rememberedFirst = composer.O()
                if (firstChanged || rememberedFirst == empty) {
                    rememberedFirst = FieldUpdater(22, firstState)
                    composer.i0(rememberedFirst)
                }
                val onFirstChange = rememberedFirst as (String) -> Unit
                composer.r(false)
                d6_2.a(firstValue, onFirstChange, firstModifier, firstEnabled, false, null, app.recipient.t_2.d,
                    null, null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248,
                    12582912, 0, 8257456)
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(modifier, 8), composer)
                val secondValue = secondState.value as String
                val secondModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0F)
                val secondEnabled = !(thirdState.value as Boolean)
                composer.Z(1620352306)
                val secondChanged = composer.g(secondState)
                var rememberedSecond = composer.O()
                if (secondChanged || rememberedSecond == empty) {
                    rememberedSecond = FieldUpdater(23, secondState)
                    composer.i0(rememberedSecond)
                }
                val onSecondChange = rememberedSecond as (String) -> Unit
                composer.r(false)
                d6_2.a(secondValue, onSecondChange, secondModifier, secondEnabled, false, null,
                    app.recipient.t_2.e, null, null, null, false, null, null, null, true, 0, 0, null, null,
                    composer, 1573248, 12582912, 0, 8257456)
                return
            }
            else -> {
                // Fallback for any variant other than 0 to 3. It uses the same node structure as
                // variant 1 with spacing 8 and three fields labelled from app.recipient.v_2. Each
                // callback is a FieldUpdater, rebuilt when composer.g reports a change for its
                // state or the slot is empty.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return
                    }
                }
                val spacing = b0.j.i(8)
                val modifier = Modifier.Companion
                val measurePolicy = b0.w_2.a(spacing, start, composer, 6)
                val keyHash = composer.P
                val localMap = composer.n()
                val materialized = j1.a_2.c(modifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setKeyHash = i2.j.g
                if (composer.O || composer.O() != keyHash) {
                    qc.d_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                x0.d_2.W(materialized, composer, i2.j.d)
                val firstValue = firstState.value as String
                val firstModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0F)
                composer.Z(-1677390265)
                val firstChanged = composer.g(firstState)
                var rememberedFirst = composer.O()
                if (firstChanged || rememberedFirst == empty) {
                    rememberedFirst = FieldUpdater(27, firstState)
                    composer.i0(rememberedFirst)
                }
                val onFirstChange = rememberedFirst as (String) -> Unit
                composer.r(false)
                // The first field differs from the other two in the 2 and the flag values it
                // passes; the second and third share one call shape.
                d6_2.a(firstValue, onFirstChange, firstModifier, false, false, null, app.recipient.v_2.d, null,
                    null, null, false, null, null, null, false, 0, 2, null, null, composer, 1573248, 805306368, 0,
                    7864248)
                val secondValue = secondState.value as String
                val secondModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0F)
                composer.Z(-1677389968)
                val secondChanged = composer.g(secondState)
                var rememberedSecond = composer.O()
                if (secondChanged || rememberedSecond == empty) {
                    rememberedSecond = FieldUpdater(28, secondState)
                    composer.i0(rememberedSecond)
                }
                val onSecondChange = rememberedSecond as (String) -> Unit
                composer.r(false)
                d6_2.a(secondValue, onSecondChange, secondModifier, false, false, null, app.recipient.v_2.e, null,
                    null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 0,
                    8257464)
                val thirdValue = thirdState.value as String
                val thirdModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0F)
                composer.Z(-1677389689)
                val thirdChanged = composer.g(thirdState)
                var rememberedThird = composer.O()
                if (thirdChanged || rememberedThird == empty) {
                    rememberedThird = FieldUpdater(29, thirdState)
                    composer.i0(rememberedThird)
                }
                val onThirdChange = rememberedThird as (String) -> Unit
                composer.r(false)
                d6_2.a(thirdValue, onThirdChange, thirdModifier, false, false, null, app.recipient.v_2.f, null,
                    null, null, false, null, null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 0,
                    8257464)
                // Closes the node opened by composer.c0() above.
                composer.r(true)
                return
            }
        }
    }
}
