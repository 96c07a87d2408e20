/*
 * Keeps the auth and security UI state in mutable flows that start out as all false and null
 * values. Observers read them through the read-only views. The state is refreshed from
 * SecureSessionStore in several ways. initialize runs the loader's reading variant straight away
 * on the calling thread. updateAuthState and updateUiState each recompute one flow. signOut
 * launches the clearing variant in viewModelScope, and onAppBackgrounded changes only the security
 * flow.
 */
package app.auth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.storage.SecureSessionStore;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds two state flows, each paired with a read-only view of the same flow.
 */
public final class AuthViewModel extends ViewModel {
    public static final AuthViewModelCompanion Companion = new AuthViewModelCompanion();
    public final MutableStateFlow<AuthUiState> authStateFlow;
    public final StateFlow<AuthUiState> authStateExposed;
    /**
     * Every refresh method reads from this store, and signOut's loader clears it.
     */
    public final SecureSessionStore session;
    public final MutableStateFlow<SecurityUiState> uiStateFlow;
    public final StateFlow<SecurityUiState> uiStateExposed;

    public AuthViewModel(SecureSessionStore secureSessionStore) {
        super();
        this.session = secureSessionStore;
        MutableStateFlow<AuthUiState> authState = StateFlowKt.MutableStateFlow(
                new AuthUiState(false, null, false, null)
        );
        this.authStateFlow = authState;
        // asStateFlow gives a read-only view over the same flow, so values set on authStateFlow
        // show up here.
        this.authStateExposed = FlowKt.asStateFlow(authState);
        MutableStateFlow<SecurityUiState> uiState = StateFlowKt.MutableStateFlow(
                new SecurityUiState(false, false, false, null)
        );
        this.uiStateFlow = uiState;
        this.uiStateExposed = FlowKt.asStateFlow(uiState);
    }

    /**
     * The loader built here acts as a template: launch goes through its create, which makes the
     * copy that actually runs, so the null continuation is never resumed.
     */
    public final void signOut() {
        // Variant 1 runs the default branch, which clears the stored session and gives both
        // states their signed-out values.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthStateLoader(this, null, 1));
    }

    public final void updateAuthState() {
        SecureSessionStore secureSessionStore = this.session;
        // loggedIn depends only on whether an access token is present, and the role is read on its
        // own.
        boolean loggedIn = secureSessionStore.getAccessToken() != null;
        AuthUiState authUiState = new AuthUiState(
                loggedIn,
                secureSessionStore.getUserRole(),
                false,
                null
        );
        MutableStateFlow<AuthUiState> mutableStateFlow = this.authStateFlow;
        mutableStateFlow.setValue(authUiState);
    }

    public final void updateUiState() {
        SecureSessionStore secureSessionStore = this.session;
        boolean hasPin = secureSessionStore.getPinHash() != null;
        boolean biometricEnabled = secureSessionStore.securePrefs.getBoolean("biometricEnabled", false);
        MutableStateFlow<SecurityUiState> mutableStateFlow = this.uiStateFlow;
        // Each getValue call reads the current value again. With a PIN, the second flag keeps its
        // current value. Without one it becomes true, so hasPin false yields (false, true,
        // biometric, error).
        SecurityUiState securityUiState = mutableStateFlow.getValue().copy(
                hasPin,
                hasPin ? mutableStateFlow.getValue().isAuthenticated() : true,
                biometricEnabled,
                mutableStateFlow.getValue().getError()
        );
        mutableStateFlow.setValue(securityUiState);
    }

    /** Reads the stored session into both flows (the loader's variant 0 has no suspension point). */
    public final void initialize() {
        // Calling invokeSuspend directly runs on the caller's thread, uses no coroutine scope, and
        // has updated both flows before it returns.
        new AuthStateLoader(this, null, 0).invokeSuspend(Unit.INSTANCE);
    }

    /** A stored PIN has to be entered again when the app comes back to the foreground. */
    public final void onAppBackgrounded() {
        SecurityUiState state = uiStateFlow.getValue();
        // With no PIN nothing changes. With one, hasPin stays true and only the second flag drops
        // to false.
        if (state.getHasPin()) {
            uiStateFlow.setValue(state.copy(true, false, state.getBiometricEnabled(), state.getError()));
        }
    }
}
