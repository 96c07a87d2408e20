/*
 * Builds the shop settings bottom sheet as a single column node. The column holds a title, a shop
 * picker when more than one shop exists, five text fields, a save button, an optional error line,
 * a hint and a security button. The five MutableState objects are read for display and written
 * back through remembered setters. SaveShopAction receives the same states and errorMessage, and
 * the sheet shows errorMessage under the button whenever it is not null. Each replaceable group is
 * closed before the next begins, and the column node is closed last.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.SaveShopAction
import app.auth.SecurityNavigationAction
import app.layout.LayoutHelpers
import app.marketplace.MarketplaceRepository
import app.checkout.StateSetter
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import t0.d6_2

/**
 * Content of the shop settings bottom sheet.
 */
class ModalBottomSheetContent(
    val shops: List<*>,
    val selectedShopId: String,
    val onShopSelected: Function1<*, *>,
    val firstInput: MutableState<String>,
    val secondInput: MutableState<String>,
    val thirdInput: MutableState<String>,
    val fourthInput: MutableState<String>,
    val fifthInput: MutableState<String>,
    val securityAction: SecurityNavigationAction,
    val scope: CoroutineScope,
    val repository: MarketplaceRepository,
    val onSave: Function1<*, *>,
    val errorMessage: MutableState<String?>,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Standard Compose skip test: when nothing is forced or changed and the composer permits
        // skipping, the whole sheet keeps its previous output.
        if ((changed and 0x51) == 0x10 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // After the helper call, the modifier adds 20 dp padding on each side and then 32 dp
            // at the bottom.
            val columnModifier = n1.m_2.p0(Modifier.fillMaxWidth(1.0f), n1.m_2.j0(composer))
                .padding(horizontal = 20.dp)
                .padding(bottom = 32.dp)
            // spacedBy puts 10 dp between consecutive children; a column with eight children has
            // seven such gaps.
            val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(10.dp), j1.b_2.n, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(columnModifier)
            val factory = ComposeUiNode.Constructor
            // The column node is created on first insertion and reused afterwards; it stays open
            // until the endNode at the end of this method.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when the remembered hash differs from the
            // current one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                LayoutHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            val titleWeight = FontWeight.f
            val titleSize = 22.sp
            Text(
                "Магазин", null, ShopScreens.TitleColor, titleSize, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 200070, 0, 131026,
            )

            // The group wraps the conditional picker so its presence or absence does not shift the
            // slots of the fields that follow.
            composer.startReplaceableGroup(1564572741)
            val shopList = shops
            val size = shopList.size
            val selected = selectedShopId
            // The shop picker is only shown when there is more than one shop.
            if (size > 1) {
                // With zero or one shop this call is skipped and the group stays empty.
                ShopScreens.sectionCard(shopList, selected, onShopSelected, composer, 8)
            }
            composer.endReplaceableGroup()

            val firstValue = firstInput.value
            val firstModifier = Modifier.fillMaxWidth(1.0f)
            composer.startReplaceableGroup(1564572882)
            // The setter is rebuilt only on first composition or when a different state object is
            // passed in. Otherwise the same remembered instance is reused, so the field receives
            // an unchanged callback on each recomposition.
            val firstChanged = composer.changed(firstInput)
            var firstSetter = composer.rememberedValue()
            if (firstChanged || firstSetter === Composer.Empty) {
                // Each field gets its own StateSetter; the selector number runs from 6 for this
                // field to 10 for the fifth.
                firstSetter = StateSetter(6, firstInput)
                composer.updateRememberedValue(firstSetter)
            }
            composer.endReplaceableGroup()
            // Receives the state's current value, the remembered setter, a full-width modifier and
            // the field's label content from ShopComposables.
            d6_2.a(
                firstValue, firstSetter as (String) -> Unit, firstModifier, false, false, null,
                ShopComposables.FirstInputLabel, null, null, null, false, null, null, null, false, 0, 0,
                null, null, composer, 1573248, 0, 0, 8388536,
            )

            val secondValue = secondInput.value
            val secondModifier = Modifier.fillMaxWidth(1.0f)
            // Uses the same remember pattern as the first field, under its own group key, so the
            // two fields' remembered setters never share a slot.
            composer.startReplaceableGroup(1564573006)
            val secondChanged = composer.changed(secondInput)
            var secondSetter = composer.rememberedValue()
            if (secondChanged || secondSetter === Composer.Empty) {
                secondSetter = StateSetter(7, secondInput)
                composer.updateRememberedValue(secondSetter)
            }
            composer.endReplaceableGroup()
            d6_2.a(
                secondValue, secondSetter as (String) -> Unit, secondModifier, false, false, null,
                ShopComposables.SecondInputLabel, null, null, null, false, null, null, null, false, 0, 0,
                null, null, composer, 1573248, 0, 0, 8388536,
            )

            val thirdValue = thirdInput.value
            val thirdModifier = Modifier.fillMaxWidth(1.0f)
            composer.startReplaceableGroup(1564573133)
            val thirdChanged = composer.changed(thirdInput)
            var thirdSetter = composer.rememberedValue()
            if (thirdChanged || thirdSetter === Composer.Empty) {
                thirdSetter = StateSetter(8, thirdInput)
                composer.updateRememberedValue(thirdSetter)
            }
            composer.endReplaceableGroup()
            d6_2.a(
                thirdValue, thirdSetter as (String) -> Unit, thirdModifier, false, false, null,
                ShopComposables.ThirdInputLabel, null, null, null, false, null, null, null, false, 0, 0,
                null, null, composer, 1573248, 0, 0, 8388536,
            )

            val fourthValue = fourthInput.value
            val fourthModifier = Modifier.fillMaxWidth(1.0f)
            composer.startReplaceableGroup(1564573251)
            val fourthChanged = composer.changed(fourthInput)
            var fourthSetter = composer.rememberedValue()
            if (fourthChanged || fourthSetter === Composer.Empty) {
                fourthSetter = StateSetter(9, fourthInput)
                composer.updateRememberedValue(fourthSetter)
            }
            composer.endReplaceableGroup()
            d6_2.a(
                fourthValue, fourthSetter as (String) -> Unit, fourthModifier, false, false, null,
                ShopComposables.FourthInputLabel, null, null, null, false, null, null, null, false, 0, 0,
                null, null, composer, 1573248, 0, 0, 8388536,
            )

            val fifthValue = fifthInput.value
            val fifthModifier = Modifier.fillMaxWidth(1.0f)
            // The last field repeats the pattern with selector 10; every field follows the same
            // sequence: read the value, remember the setter, then draw.
            composer.startReplaceableGroup(1564573369)
            val fifthChanged = composer.changed(fifthInput)
            var fifthSetter = composer.rememberedValue()
            if (fifthChanged || fifthSetter === Composer.Empty) {
                fifthSetter = StateSetter(10, fifthInput)
                composer.updateRememberedValue(fifthSetter)
            }
            composer.endReplaceableGroup()
            d6_2.a(
                fifthValue, fifthSetter as (String) -> Unit, fifthModifier, false, false, null,
                ShopComposables.FifthInputLabel, null, null, null, false, null, null, null, false, 0, 0,
                null, null, composer, 1573248, 0, 0, 8388536,
            )

            val errorState = errorMessage
            // Built anew on each pass. It captures the selected shop id, the scope, the
            // repository, the five field states, onSave and the error state, so it works on the
            // same states the fields write.
            val saveAction = SaveShopAction(
                selected,
                scope,
                repository,
                firstInput,
                secondInput,
                thirdInput,
                fourthInput,
                fifthInput,
                onSave,
                errorState,
            )
            val saveModifier = Modifier.fillMaxWidth(1.0f)
            // The save call gets saveAction, a full-width modifier and
            // ShopComposables.SaveButtonContent; its color argument is derived from
            // ShopScreens.AccentColor.
            t0.n4_2.b(
                saveAction, saveModifier, false, null,
                t0.g0_2.a(ShopScreens.AccentColor, 0L, 0L, composer, 14),
                null, null, null, ShopComposables.SaveButtonContent, composer, 805306416, 492,
            )

            // Reading the state's value here ties this composition to it, so a new error value
            // redraws the sheet.
            val error = errorState.value
            // The group keeps slot positions stable whether or not the error line is shown; a null
            // error leaves it empty.
            composer.startReplaceableGroup(1564574313)
            if (error != null) {
                Text(
                    error, null, ShopScreens.MutedTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 384, 0, 131066,
                )
            }
            composer.endReplaceableGroup()

            // A fixed 12 sp hint in the muted color, shown whether or not an error is present.
            Text(
                "Выплаты T\u2011Bank и расширенные настройки \u2014 в веб-админке.",
                null, ShopScreens.MutedTextColor, 12.sp, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer, 3462, 0, 131058,
            )

            val securityModifier = Modifier.fillMaxWidth(1.0f)
            // Mirrors the save call but takes its color argument from ShopScreens.DangerColor and
            // passes securityAction in place of saveAction.
            val securityColors = t0.g0_2.a(ShopScreens.DangerColor, 0L, 0L, composer, 14)
            val securityContent = ShopComposables.SecurityButtonContent
            t0.n4_2.b(
                securityAction, securityModifier, false, null, securityColors,
                null, null, null, securityContent, composer, 805306416, 492,
            )
            // Closes the column node; everything emitted since startReusableNode becomes its
            // children.
            composer.endNode()
        }
    }
}
