/*
 * For each launch, create copies the captured values into a fresh instance and invoke runs that
 * copy's body. The body completes in one pass, returns Unit and never suspends.
 */
package chat;

import app.data.dto.ServiceEngineerDto;
import app.support.CharCase;
import continuations.Continuation;
import coroutines.SuspendLambda;
import functions.Function0;
import functions.Function2;
import lang.ResultKt;
import lang.Unit;
import scope.CoroutineScope;
import state.Buffer;
import state.MutableState;

/**
 * Coroutine body that, when enabled, clears the view model's message and selection,
 * reapplies the preferred engineer, resets the state, sets the flag and calls onDone.
 */
public final class ClearErrorEffect extends SuspendLambda implements Function2 {
    public final boolean enabled;
    public final ChatViewModel settings;
    public final Function0 onDone;
    public final Buffer state;
    public final MutableState flag;

    public ClearErrorEffect(boolean enabled, ChatViewModel settings, Function0 onDone, Buffer state, MutableState flag, Continuation continuation) {
        // Arity 2: the lambda takes the coroutine scope and a continuation.
        super(2, continuation);
        this.enabled = enabled;
        this.settings = settings;
        this.onDone = onDone;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearErrorEffect(this.enabled, this.settings, this.onDone, this.state, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearErrorEffect) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        if (this.enabled) {
            this.settings.clearMessage();
            this.settings.clearSelection();
            // The preferred engineer is read after the message and selection are cleared, from the
            // state those calls leave behind.
            ServiceEngineerDto engineer = this.settings.getState().preferredEngineer;
            if (engineer != null) {
                // Rebuilds the state with the preferred engineer passed in. Both this copy and the
                // message reload are skipped when no preferred engineer is set.
                this.settings.setState(ServiceUiState.copy(this.settings.getState(), false, null, false, null, null, null, null, engineer, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, false, null, false, false, null, null, null, null, null, null, null, false, false, null, -1153, 63));
                this.settings.loadMessages();
            }
            CharCase.reset(this.state, 0);
            // The flag is set before onDone, so the callback already sees TRUE.
            this.flag.setValue(Boolean.TRUE);
            this.onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
