/*
 * A coroutine body with two behaviours, chosen by variant, and both write to the view model's two
 * state flows. Variant 0 reads the secure session store (access token, role, PIN hash, biometric
 * preference) and publishes a fresh auth state and security state. Any other variant clears the
 * session, publishes a signed-out auth state, and keeps the security state except for its second
 * flag, which it sets to false. create builds a fresh copy bound to the given continuation, and
 * invoke runs that copy's invokeSuspend with Unit.
 */
package app.auth;

import app.storage.SecureSessionStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AuthStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
	public final int variant;
	public final AuthViewModel viewModel;

	/**
	 * Only 0 is treated specially, so any other n behaves as the clearing variant.
	 */
	public AuthStateLoader(AuthViewModel authViewModel, Continuation continuation, int n) {
		super(2, continuation);
		variant = n;
		viewModel = authViewModel;
	}

	@Override
	public Continuation create(Object coroutineScope, Continuation continuation) {
		switch (variant) {
			case 0:
				return new AuthStateLoader(viewModel, continuation, 0);
			default:
				return new AuthStateLoader(viewModel, continuation, 1);
		}
	}

	@Override
	public Object invoke(Object coroutineScope, Object completion) {
		int current = variant;
		CoroutineScope scope = (CoroutineScope) coroutineScope;
		Continuation continuation = (Continuation) completion;
		switch (current) {
			default:
				// Both branches make a fresh copy tied to the new continuation and resume it with
				// Unit.
				return ((AuthStateLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
			case 1:
				return ((AuthStateLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public Object invokeSuspend(Object result) {
		switch (variant) {
			case 0: {
				// throwOnFailure rethrows a failed resume value before any state is read or
				// written.
				ResultKt.throwOnFailure(result);
				AuthViewModel authViewModel = viewModel;
				SecureSessionStore secureSessionStore = authViewModel.session;
				boolean loggedIn = secureSessionStore.getAccessToken() != null;
				String userRole = secureSessionStore.getUserRole();
				boolean hasPin = secureSessionStore.getPinHash() != null;
				boolean biometricEnabled = secureSessionStore.securePrefs.getBoolean("biometricEnabled", false);
				MutableStateFlow<AuthUiState> authStateFlow = authViewModel.authStateFlow;
				AuthUiState authUiState = new AuthUiState(loggedIn, userRole, false, null);
				authStateFlow.setValue(authUiState);
				MutableStateFlow<SecurityUiState> uiStateFlow = authViewModel.uiStateFlow;
				// The second flag is the opposite of hasPin, so it starts true when no PIN is
				// stored and false when one is.
				SecurityUiState securityUiState = new SecurityUiState(hasPin, !hasPin, biometricEnabled, null);
				uiStateFlow.setValue(securityUiState);
				return Unit.INSTANCE;
			}
			default: {
				ResultKt.throwOnFailure(result);
				AuthViewModel authViewModel = viewModel;
				// The store is cleared first, and the flows are then given signed-out values.
				authViewModel.session.clearSession();
				MutableStateFlow<AuthUiState> authStateFlow = authViewModel.authStateFlow;
				AuthUiState authUiState = new AuthUiState(false, null, false, null);
				authStateFlow.setValue(authUiState);
				MutableStateFlow<SecurityUiState> uiStateFlow = authViewModel.uiStateFlow;
				SecurityUiState current = uiStateFlow.getValue();
				// The copy keeps hasPin, the biometric flag and the error, and changes only the
				// second flag to false.
				SecurityUiState securityUiState = current.copy(current.getHasPin(), false, current.getBiometricEnabled(), current.getError());
				uiStateFlow.setValue(securityUiState);
				return Unit.INSTANCE;
			}
		}
	}
}
