/*
 * Defers one composable call until Compose invokes it, keeping that call's arguments in four
 * untyped slots with a branch number and an int. Constructors differ only in argument order and
 * types, and each writes its values into the same slots. invoke reads caseId, casts the slots back
 * to the types that branch needs, and calls the target with the composer. For most branches it
 * also passes a mask made by setting the low bit of flags and running it through
 * updateChangedFlags. For example, flags 6 becomes 7 before that call.
 */
package app.device.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.PopupPositionProvider
import app.checkout.CheckoutScreenKt
import app.checkout.CheckoutUiState
import app.common.CommonUi
import app.data.dto.ServiceClient
import app.data.dto.ServiceOfferingDto
import app.marketplace.CheckoutSavedAddress
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreDto
import app.service.ServiceUi
import app.shop.ui.ShopScreens
import app.ui.screens.AppScreens
import java.io.Serializable

/**
 * The four slots mean different things for each caseId, and each constructor only changes where
 * its arguments land. A slot whose type does not match the cast in invoke throws
 * ClassCastException when composed.
 */
class ScreenContentLambda2 : Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke. Three constructors fix it to 5, 7 or 10, and the rest take it
     * from the caller.
     */
    private val caseId: Int
    /**
     * Becomes the callee's changed mask in most branches. Cases 7 and 10 instead pass it as a
     * plain argument.
     */
    private val flags: Int
    /**
     * Only the constructors assign the slots, so each instance always makes the same call.
     */
    private var first: Any?
    private var second: Any?
    private var third: Any?
    private var fourth: Any?

    constructor(first: Any?, second: Serializable?, third: Serializable?, fourth: Any?, flags: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flags = flags
    }

    /**
     * Takes the lambda as the third argument but stores it in fourth. Case 2 reads fourth as () ->
     * Unit and third as (String) -> Unit.
     */
    constructor(first: Any?, second: Serializable?, fourth: () -> Unit, third: Any?, flags: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
        this.flags = flags
    }

    /**
     * Here the lambda is the second argument, yet it still lands in fourth. Case 3 reads it from
     * fourth and reads second as a ScreenState.
     */
    constructor(first: Any?, fourth: () -> Unit, second: Any?, third: Any?, flags: Int, caseId: Int) {
        this.caseId = caseId
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
        this.flags = flags
    }

    /**
     * Fixes caseId to 5, and its types match the casts in that branch, so a call through it cannot
     * fail a cast.
     */
    constructor(first: String, second: CheckoutSavedAddress, fourth: () -> Unit, third: Function3<*, *, *, *>, flags: Int) {
        this.caseId = 5
        this.first = first
        this.second = second
        this.fourth = fourth
        this.third = third
        this.flags = flags
    }

    /**
     * The ignored Int is not stored; only flags is kept.
     */
    constructor(first: String, second: (String) -> Unit, third: String, fourth: Modifier, ignored: Int, flags: Int) {
        this.caseId = 7
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.flags = flags
    }

    /**
     * Here flags is data handed to host.a, not a changed mask.
     */
    constructor(first: DatePickerDefaults, second: Long?, flags: Int, third: DatePickerFormatter, fourth: Modifier, ignored: Int) {
        // Stores the third argument into flags, and the trailing Int is dropped.
        this.caseId = 10
        this.first = first
        this.second = second
        this.flags = flags
        this.third = third
        this.fourth = fourth
    }

    /**
     * Takes the lambda first. Cases 9 and 11 read it from fourth and expect third to be an f1.a_2.
     */
    constructor(fourth: () -> Unit, first: Any?, second: Any?, third: f1.a_2, flags: Int, caseId: Int) {
        this.caseId = caseId
        this.fourth = fourth
        this.first = first
        this.second = second
        this.third = third
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        // This is computed for every case, though cases 7 and 10 build their own mask.
        val mask = updateChangedFlags(flags or 1)
        // Any caseId outside 0 to 11 reaches the last branch. Both 12 and -1 cast first to
        // PopupPositionProvider.
        when (caseId) {
            // Second and third share the FilterSetupValue type, so swapping them still compiles
            // and casts without error.
            0 -> CommonUi.FilterSetupContent(first as FilterSetupUiState, second as FilterSetupValue, third as FilterSetupValue, fourth as () -> Unit, composer, mask)
            // All four slots are cast to non-null String, so a null in any of them throws instead
            // of reaching InfoCard.
            1 -> DeviceCarouselUi.InfoCard(first as String, second as String, third as String, fourth as String, composer, mask)
            2 -> CommonUi.OfferingItem(first as ServiceOfferingDto, second as String, fourth as () -> Unit, third as (String) -> Unit, composer, mask)
            3 -> ServiceUi.ClientSection(first as ServiceClient, fourth as () -> Unit, second as ScreenState, third as ServiceOfferingDto, composer, mask)
            4 -> CheckoutScreenKt.StoreSection(first as StoreDto, second as CheckoutUiState, fourth as () -> Unit, third as Modifier, composer, mask)
            5 -> AppScreens.SavedAddressSection(first as String, second as CheckoutSavedAddress, fourth as () -> Unit, third as Function3<*, *, *, *>, composer, mask)
            // Third is cast to Double?, so a null there passes through, unlike the two String
            // slots.
            6 -> ShopScreens.PriceLine(first as String, second as String, third as Double?, fourth as Modifier, composer, mask)
            // This call gets a fixed mask, with the stored flags as an extra trailing argument.
            7 -> ShopScreens.TextInputRow(first as String, second as (String) -> Unit, third as String, fourth as Modifier, composer, updateChangedFlags(433), flags)
            8 -> ShopScreens.MarketplaceContent(first as MarketplaceRepository, second as String, third as ScreenOptions, fourth as ScreenState, composer, mask)
            // Passes the lambda in fourth ahead of the other slots, in the order the lambda-first
            // constructor takes them.
            9 -> t0.k.d(fourth as () -> Unit, first as Modifier, second as DialogProperties, third as f1.a_2, composer, mask)
            10 -> {
                val host = first as DatePickerDefaults
                val id = second as Long?
                val store = third as DatePickerFormatter
                val modifier = fourth as Modifier
                // This mask is fixed; the stored flags travel as the second argument instead.
                val a0 = updateChangedFlags(27649)
                // Dispatches on the DatePickerDefaults object stored in first. The id may be null
                // because second is cast to Long?.
                host.a(id, flags, store, modifier, composer, a0)
            }
            // Like case 9, this reads fourth first and casts second to Animatable with both type
            // arguments unchecked.
            11 -> t0.n4_2.i(fourth as () -> Unit, first as ModalBottomSheetProperties, second as Animatable<*, *>, third as f1.a_2, composer, mask)
            else -> x.l_2.c(first as PopupPositionProvider, fourth as () -> Unit, second as Modifier, third as j0.e_2, composer, mask)
        }
    }
}
