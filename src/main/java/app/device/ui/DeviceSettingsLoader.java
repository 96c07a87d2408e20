/*
 * Copies a device's settings JSON into Compose state holders as a one-shot coroutine body. invoke
 * builds a fresh instance through create and runs invokeSuspend at once, which reads each known
 * key and writes only values that pass its checks. The holders are passed in by the caller and
 * shared with it, so a key that is absent or rejected leaves its holder at the value it already
 * had. Slot names and weights are read only when hasSlots is set, and each is written as a
 * three-entry list.
 */
package app.device.ui;

import app.device.codec.OxidizerLabels;
import com.garvabex.app.data.device.DeviceDto;
import gg.p_2;
import gg.q_2;
import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import yf.Function2;

public final class DeviceSettingsLoader extends SuspendLambda implements Function2 {
    public final MutableState slotNames;
    public final MutableState slotValues;
    public final MutableIntState autoRegenIdleDays;
    public final DeviceDto device;
    public final MutableState autoRegenStartTime;
    public final MutableIntState saltTankVolume;
    /**
     * When false, both slot lists are left untouched even if the settings hold slot keys.
     */
    public final boolean hasSlots;
    public final MutableState resinType;
    public final MutableState saltStockKg;

    public DeviceSettingsLoader(DeviceDto device, boolean hasSlots, MutableState resinType, MutableIntState saltTankVolume, MutableState saltStockKg, MutableState autoRegenStartTime, MutableIntState autoRegenIdleDays, MutableState slotNames, MutableState slotValues, Continuation continuation) {
        // The 2 is the lambda's arity, matching the scope and continuation that invoke receives.
        super(2, continuation);
        this.device = device;
        this.hasSlots = hasSlots;
        this.resinType = resinType;
        this.saltTankVolume = saltTankVolume;
        this.saltStockKg = saltStockKg;
        this.autoRegenStartTime = autoRegenStartTime;
        this.autoRegenIdleDays = autoRegenIdleDays;
        this.slotNames = slotNames;
        this.slotValues = slotValues;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the copy carries every captured holder plus the new
        // continuation, so each run writes to the caller's same state objects.
        MutableState slotNames = this.slotNames;
        MutableState slotValues = this.slotValues;
        return new DeviceSettingsLoader(this.device, this.hasSlots, this.resinType, this.saltTankVolume, this.saltStockKg, this.autoRegenStartTime, this.autoRegenIdleDays, slotNames, slotValues, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeviceSettingsLoader deviceSettingsLoader = (DeviceSettingsLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it finishes before invoke returns Unit.
        deviceSettingsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried in by the resumed result before any state is written.
        ResultKt.throwOnFailure(obj);
        JsonObject settings = this.device.getSettings();
        // Without a settings object nothing is written and every holder keeps its current value.
        if (settings != null) {
            Object obj2 = settings.get("resinType");
            // A missing key, or one holding an object or array, gives null here and is skipped.
            JsonPrimitive jsonPrimitive2 = obj2 instanceof JsonPrimitive ? (JsonPrimitive) obj2 : null;
            if (jsonPrimitive2 != null) {
                // JsonNull is itself a JsonPrimitive, so a literal JSON null becomes null here
                // rather than being read as content.
                String contentOrNull = jsonPrimitive2 instanceof JsonNull ? null : jsonPrimitive2.getContent();
                if (contentOrNull != null && !q_2.j0(contentOrNull)) {
                    this.resinType.setValue(contentOrNull);
                }
            }
            Object obj3 = settings.get("saltTankVolume");
            JsonPrimitive jsonPrimitive3 = obj3 instanceof JsonPrimitive ? (JsonPrimitive) obj3 : null;
            if (jsonPrimitive3 != null) {
                // The content goes straight to p_2.f0, and a null result leaves the holder
                // unchanged.
                Integer intOrNull = p_2.f0(jsonPrimitive3.getContent());
                if (intOrNull != null) {
                    int iIntValue = intOrNull.intValue();
                    // Zero and negatives are dropped: if p_2.f0 gives 0 or -3 the old volume
                    // stays, while 25 replaces it.
                    if (iIntValue > 0) {
                        this.saltTankVolume.setIntValue(iIntValue);
                    }
                }
            }
            Object obj4 = settings.get("saltStockKg");
            JsonPrimitive jsonPrimitive4 = obj4 instanceof JsonPrimitive ? (JsonPrimitive) obj4 : null;
            if (jsonPrimitive4 != null) {
                String contentOrNull2 = jsonPrimitive4 instanceof JsonNull ? null : jsonPrimitive4.getContent();
                if (contentOrNull2 != null && !q_2.j0(contentOrNull2)) {
                    this.saltStockKg.setValue(contentOrNull2);
                }
            }
            Object obj5 = settings.get("autoRegenConsumptionStartTime");
            JsonPrimitive jsonPrimitive5 = obj5 instanceof JsonPrimitive ? (JsonPrimitive) obj5 : null;
            if (jsonPrimitive5 != null) {
                String contentOrNull3 = jsonPrimitive5 instanceof JsonNull ? null : jsonPrimitive5.getContent();
                if (contentOrNull3 != null && !q_2.j0(contentOrNull3)) {
                    this.autoRegenStartTime.setValue(contentOrNull3);
                }
            }
            Object obj6 = settings.get("autoRegenIdleDays");
            JsonPrimitive jsonPrimitive6 = obj6 instanceof JsonPrimitive ? (JsonPrimitive) obj6 : null;
            if (jsonPrimitive6 != null) {
                Integer intOrNull2 = p_2.f0(jsonPrimitive6.getContent());
                if (intOrNull2 != null) {
                    int iIntValue2 = intOrNull2.intValue();
                    // Same rule as the tank volume: only a positive day count is stored.
                    if (iIntValue2 > 0) {
                        this.autoRegenIdleDays.setIntValue(iIntValue2);
                    }
                }
            }
            if (this.hasSlots) {
                // Three slots; a missing or null entry becomes an empty string
                ArrayList arrayList = new ArrayList(3);
                // Indices run 1 to 3 and each goes through OxidizerLabels.nameLabel to form its
                // key, so list position i-1 holds slot i.
                for (int i = 1; i < 4; i++) {
                    Object obj7 = settings.get(OxidizerLabels.INSTANCE.nameLabel(i));
                    JsonPrimitive jsonPrimitive7 = obj7 instanceof JsonPrimitive ? (JsonPrimitive) obj7 : null;
                    String contentOrNull4 = jsonPrimitive7 != null && !(jsonPrimitive7 instanceof JsonNull) ? jsonPrimitive7.getContent() : null;
                    if (contentOrNull4 == null) {
                        contentOrNull4 = "";
                    }
                    // An entry is added for every slot, which keeps both lists at size three with
                    // positions aligned; if only slot 2 is named X, the list is an empty string,
                    // X, an empty string.
                    arrayList.add(contentOrNull4);
                }
                // The whole list is replaced, so names held before are dropped even for slots the
                // settings leave out.
                this.slotNames.setValue(arrayList);
                ArrayList arrayList2 = new ArrayList(3);
                for (int i2 = 1; i2 < 4; i2++) {
                    // Weights come from kgLabel keys and stay raw strings; nothing here checks
                    // that they are numbers.
                    Object obj8 = settings.get(OxidizerLabels.INSTANCE.kgLabel(i2));
                    JsonPrimitive jsonPrimitive8 = obj8 instanceof JsonPrimitive ? (JsonPrimitive) obj8 : null;
                    String contentOrNull5 = jsonPrimitive8 != null && !(jsonPrimitive8 instanceof JsonNull) ? jsonPrimitive8.getContent() : null;
                    if (contentOrNull5 == null) {
                        contentOrNull5 = "";
                    }
                    arrayList2.add(contentOrNull5);
                }
                this.slotValues.setValue(arrayList2);
            }
        }
        return Unit.INSTANCE;
    }
}
