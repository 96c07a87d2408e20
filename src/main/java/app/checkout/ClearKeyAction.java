/*
 * Wraps a call to ProductDetailsViewModel.loadStore with a stored key as a two-argument suspend
 * lambda. create copies the owner and key into a fresh instance, and invoke runs that copy
 * straight through.
 */
package app.checkout;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ClearKeyAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final ProductDetailsViewModel owner;
    /**
     * Each method switches on mode, but every branch runs the same steps. The value only survives
     * into copies: create keeps 0 as 0 and turns any other value into 1.
     */
    public final int mode;

    public ClearKeyAction(ProductDetailsViewModel storeDetailViewModel, String str, Continuation continuation, int reference) {
        super(2, continuation);
        this.mode = reference;
        this.owner = storeDetailViewModel;
        this.key = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch(mode) {
            case 0: {
                ProductDetailsViewModel storeDetailViewModel = this.owner;
                String str = this.key;
                return new ClearKeyAction(storeDetailViewModel, str, continuation, 0);
            }
            default: {
                ProductDetailsViewModel storeDetailViewModel = this.owner;
                String str = this.key;
                return new ClearKeyAction(storeDetailViewModel, str, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(this.mode) {
            case 0: {
                // The first argument must be a CoroutineScope and the second a Continuation, or
                // the casts throw ClassCastException. create then ignores the scope.
                ClearKeyAction clearKeyAction = (ClearKeyAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is discarded and Unit is returned. The body calls
                // loadStore without suspending and always ends with Unit.
                clearKeyAction.invokeSuspend(unit);
                return unit;
            }
            default: {
                ClearKeyAction clearKeyAction = (ClearKeyAction) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                clearKeyAction.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch(mode) {
            case 0: {
                // Rethrows if obj carries a failure, so loadStore runs only on a successful resume
                // value. The Unit passed by invoke always passes.
                ResultKt.throwOnFailure(obj);
                this.owner.loadStore(this.key);
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                this.owner.loadStore(this.key);
                return Unit.INSTANCE;
            }
        }
    }
}
