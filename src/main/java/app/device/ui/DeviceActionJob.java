/*
 * Runs one of four short actions as a suspending job, chosen by switching_field, against the
 * object in this_. Mode 0 marks a RegenViewModel state as not found, mode 1 starts a scan through
 * WifiSetupViewModel, mode 2 refreshes a ChatViewModel that holds nothing, and mode 3 calls x and,
 * past a count, C on a k6.f_2 under its lock. g rebuilds the job for a new continuation and invoke
 * runs it at once.
 */
package app.device.ui;

import chat.ChatViewModel;
import java.io.IOException;
import java.util.Collection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DeviceActionJob extends rf.i_2 implements Function2<Object, Object, Object> {
    public final int switching_field;
    /**
     * Cast by mode to RegenViewModel, WifiSetupViewModel or ChatViewModel, or to k6.f_2 for any
     * other value.
     */
    public final Object this_;

    public DeviceActionJob(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.switching_field = i;
        this.this_ = obj;
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        switch (this.switching_field) {
            case 0:
                return new DeviceActionJob((RegenViewModel) this.this_, continuation, 0);
            case 1:
                return new DeviceActionJob((WifiSetupViewModel) this.this_, continuation, 1);
            case 2:
                return new DeviceActionJob((ChatViewModel) this.this_, continuation, 2);
            default:
                return new DeviceActionJob((k6.f_2) this.this_, continuation, 3);
        }
    }

    /**
     * All four branches do the same thing: they clone the job through g and return the result of
     * j.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                return ((DeviceActionJob) g((CoroutineScope) obj, (Continuation) obj2)).j(Unit.INSTANCE);
            case 1:
                return ((DeviceActionJob) g((CoroutineScope) obj, (Continuation) obj2)).j(Unit.INSTANCE);
            case 2:
                return ((DeviceActionJob) g((CoroutineScope) obj, (Continuation) obj2)).j(Unit.INSTANCE);
            default:
                return ((DeviceActionJob) g((CoroutineScope) obj, (Continuation) obj2)).j(Unit.INSTANCE);
        }
    }

    @Override
    public final Object j(Object obj) {
        switch (this.switching_field) {
            case 0:
                lf.a_2.f(obj);
                RegenViewModel regenViewModel = (RegenViewModel) this.this_;
                // Copies the current state with false and the fixed Russian text meaning record
                // not found, then publishes it.
                RegenDetailUiState updated = RegenDetailUiState.copyWith((RegenDetailUiState) regenViewModel.uiState.getValue(), false, "Запись не найдена");
                regenViewModel.uiState.setValue(updated);
                return Unit.INSTANCE;
            case 1:
                lf.a_2.f(obj);
                ((WifiSetupViewModel) this.this_).deviceBridge.getPreferences().startScan();
                return Unit.INSTANCE;
            case 2:
                lf.a_2.f(obj);
                ChatViewModel chatViewModel = (ChatViewModel) this.this_;
                // Refreshes only when both the offerings and the engineers lists are empty, and
                // does nothing if either holds items.
                if (((Collection) chatViewModel.getUiState().getOfferings()).isEmpty() && ((Collection) chatViewModel.getUiState().getEngineers()).isEmpty()) {
                    chatViewModel.refresh();
                }
                return Unit.INSTANCE;
            default:
                lf.a_2.f(obj);
                k6.f_2 diskCache = (k6.f_2) this.this_;
                // Holding the object's monitor keeps the flag checks and both calls from
                // interleaving with other code locked on it.
                synchronized (diskCache) {
                    // Nothing runs unless l is true and m is false.
                    if (!diskCache.l || diskCache.m) {
                        return Unit.INSTANCE;
                    }
                    try {
                        // lets the IOException thrown by the cache be caught even though it is not declared
                        if (false) {
                            throw (IOException) null;
                        }
                        diskCache.x();
                    } catch (IOException unused) {
                        // A failure in x is recorded in n and does not stop the threshold check
                        // below.
                        diskCache.n = true;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // C runs only once i reaches 2000, so an i of 1999 skips it and 2000 runs
                        // it.
                        if (diskCache.i >= 2000) {
                            diskCache.C();
                        }
                    } catch (IOException unused2) {
                        // If C fails, o is set and j is replaced with a new value from oh.b_2.b.
                        diskCache.o = true;
                        diskCache.j = oh.b_2.b(new oh.g_2());
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
