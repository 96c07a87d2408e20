package app.auth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y0_2;

import app.storage.SecureSessionStore;

import ig.z_2;

import lg.g0_2;
import lg.r_2;
import lg.w_2;

/**
 * Holds two state flows, each paired with an r_2 built around the same flow.
 */
public final class AuthViewModel extends ViewModel {
    public static final AuthViewModelCompanion Companion = new AuthViewModelCompanion();
    public final g0_2 authStateFlow;
    public final r_2 authStateExposed;
    public final SecureSessionStore session;
    public final g0_2 uiStateFlow;
    public final r_2 uiStateExposed;

    public AuthViewModel(SecureSessionStore secureSessionStore) {
        super();
        this.session = secureSessionStore;
        // Both start with placeholder values and no session read. Until a load or update runs, the
        // flows do not reflect stored credentials.
        g0_2 authState = w_2.b(
                new AuthUiState(null, 15, false)
        );
        this.authStateFlow = authState;
        this.authStateExposed = new r_2(authState);
        g0_2 uiState = w_2.b(
                new SecurityUiState(15, false, false, false)
        );
        this.uiStateFlow = uiState;
        this.uiStateExposed = new r_2(uiState);
    }

    public final void launchInitialLoad() {
        // Variant 1 runs the default branch, which clears the stored session and resets both
        // states.
        z_2.q(y0_2.h(this), null, new AuthStateLoader(this, null, 1), 3);
    }

    /**
     * Same auth computation as the loader's variant 0, but it runs on the calling thread.
     */
    public final void updateAuthState() {
        SecureSessionStore secureSessionStore = this.session;
        boolean loggedIn = secureSessionStore.getAccessToken() != null;
        AuthUiState authUiState = new AuthUiState(
                secureSessionStore.getUserRole(),
                12,
                loggedIn
        );
        g0_2 mutableStateFlow = this.authStateFlow;
        mutableStateFlow.k(null, authUiState);
    }

    public final void updateUiState() {
        SecureSessionStore secureSessionStore = this.session;
        boolean hasPin = secureSessionStore.getPinHash() != null;
        boolean biometricEnabled = secureSessionStore.securePrefs.getBoolean("biometricEnabled", false);
        g0_2 mutableStateFlow = this.uiStateFlow;
        SecurityUiState securityUiState = SecurityUiState.copy(
                (SecurityUiState) mutableStateFlow.getValue(),
                hasPin,
                hasPin ? ((SecurityUiState) mutableStateFlow.getValue()).isAuthenticated : true,
                biometricEnabled,
                8
        );
        mutableStateFlow.k(null, securityUiState);
    }
}
