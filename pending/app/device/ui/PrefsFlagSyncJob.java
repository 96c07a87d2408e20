/*
 * Keeps the MutableState flags $warmupSheetShown and $userChosenLegacy and the SharedPreferences
 * entry $warmupPrefsKey in step with observed input, in one of two modes fixed by the constructor
 * used. Mode 0 reacts to $useLegacyUnit, while mode 1 compares the new Integer in $state with the
 * previous one held in $warmupEverShown. invoke clones the job through g and then runs j at once.
 */
package app.device.ui;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class PrefsFlagSyncJob extends rf.i_2 implements yf.e_2 {

    // 0: reacts to a new flag value, 1: reacts to a new observed value held in $state
    public final int mode;

    /**
     * In mode 0 this is a MutableState that j may set to null, and in mode 1 it is the newly
     * observed Integer.
     */
    public final Object $state;

    public final boolean $useLegacyUnit;

    public final MutableState $userChosenLegacy;

    /**
     * Holds a Boolean in mode 0 and the previously observed Integer in mode 1.
     */
    public final MutableState $warmupEverShown;

    public final SharedPreferences $warmupPrefs;

    public final String $warmupPrefsKey;

    public final MutableState $warmupSheetShown;

    public PrefsFlagSyncJob(boolean z, SharedPreferences sharedPreferences, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.$useLegacyUnit = z;
        this.$warmupPrefs = sharedPreferences;
        this.$warmupPrefsKey = str;
        this.$warmupEverShown = mutableState;
        this.$userChosenLegacy = mutableState2;
        this.$warmupSheetShown = mutableState3;
        this.$state = mutableState4;
    }

    /**
     * Builds a mode 1 job, and a null Integer never triggers anything in j.
     */
    public PrefsFlagSyncJob(Integer state, boolean z, SharedPreferences sharedPreferences, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.$state = state;
        this.$useLegacyUnit = z;
        this.$warmupPrefs = sharedPreferences;
        this.$warmupPrefsKey = str;
        this.$warmupEverShown = mutableState;
        this.$userChosenLegacy = mutableState2;
        this.$warmupSheetShown = mutableState3;
    }

    /**
     * Clones the job with the same mode and captured values for the given continuation, ignoring
     * the first argument.
     */
    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new PrefsFlagSyncJob(this.$useLegacyUnit, this.$warmupPrefs, this.$warmupPrefsKey, this.$warmupEverShown, this.$userChosenLegacy, this.$warmupSheetShown, (MutableState) this.$state, continuation);
            default:
                return new PrefsFlagSyncJob((Integer) this.$state, this.$useLegacyUnit, this.$warmupPrefs, this.$warmupPrefsKey, this.$warmupEverShown, this.$userChosenLegacy, this.$warmupSheetShown, continuation);
        }
    }

    /**
     * Always returns Unit.a, not the result of j.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PrefsFlagSyncJob) g((CoroutineScope) obj, (Continuation) obj2)).j(Unit.a);
        return Unit.a;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.mode) {
            case 0: {
                lf.a_2.f(obj);
                boolean z = this.$useLegacyUnit;
                // Resets the choice flag and the preference entry only while $warmupEverShown
                // still reads false, so two runs with true reset them once.
                if (z) {
                    float unusedConstant = UiConstants.defaultValue;
                    if (!(Boolean) this.$warmupEverShown.getValue()) {
                        this.$userChosenLegacy.setValue(Boolean.FALSE);
                        this.$warmupPrefs.edit().remove(this.$warmupPrefsKey).apply();
                    }
                }
                // With the flag off, both flags, the preference entry and the value in $state are
                // all cleared.
                if (!z) {
                    float unusedConstant = UiConstants.defaultValue;
                    this.$warmupSheetShown.setValue(Boolean.FALSE);
                    this.$userChosenLegacy.setValue(Boolean.FALSE);
                    this.$warmupPrefs.edit().remove(this.$warmupPrefsKey).apply();
                    ((MutableState) this.$state).setValue(null);
                }
                float unusedConstant = UiConstants.defaultValue;
                // Written last, after the reads above, so the next run sees this value.
                this.$warmupEverShown.setValue(Boolean.valueOf(z));
                return Unit.a;
            }
            default: {
                Integer state = (Integer) this.$state;
                lf.a_2.f(obj);
                float unusedConstant = UiConstants.defaultValue;
                Integer previous = (Integer) this.$warmupEverShown.getValue();
                // a transition from 1 to 0 shows the sheet once and remembers it in the preferences
                if (previous != null && previous.intValue() == 1 && state != null && state.intValue() == 0
                        && ((Boolean) this.$userChosenLegacy.getValue() || this.$useLegacyUnit)) {
                    // This also needs $userChosenLegacy or $useLegacyUnit to be true: previous 1,
                    // new 0 and flag true fires, while 1 to 1 or 0 to 0 does not.
                    this.$warmupSheetShown.setValue(Boolean.TRUE);
                    this.$warmupPrefs.edit().putBoolean(this.$warmupPrefsKey, true).apply();
                    this.$userChosenLegacy.setValue(Boolean.FALSE);
                }
                // Stored even when nothing fired, so the next value is compared with this one.
                this.$warmupEverShown.setValue(state);
                return Unit.a;
            }
        }
    }
}
