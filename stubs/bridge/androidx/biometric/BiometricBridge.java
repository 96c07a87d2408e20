package androidx.biometric;

import android.os.Handler;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

/**
 * Bridge: the package-private members of androidx.biometric that the app's inlined copy of
 * BiometricPrompt.authenticate (app.auth3.BiometricPromptHelper) calls under R8's names.
 */
public final class BiometricBridge {
    private BiometricBridge() {}

    public static boolean isDeviceCredentialAllowed(int authenticators) {
        return AuthenticatorUtils.isDeviceCredentialAllowed(authenticators);
    }

    public static BiometricViewModel viewModel(BiometricFragment fragment) {
        return fragment.mViewModel;
    }

    public static Handler handler(BiometricFragment fragment) {
        return fragment.mHandler;
    }

    public static boolean isManagingDeviceCredentialButton(BiometricFragment fragment) {
        return fragment.isManagingDeviceCredentialButton();
    }

    public static void showPromptForAuthentication(BiometricFragment fragment) {
        fragment.showPromptForAuthentication();
    }

    public static void launchConfirmCredentialActivity(BiometricFragment fragment) {
        try {
            Method method = BiometricFragment.class.getDeclaredMethod("launchConfirmCredentialActivity");
            method.setAccessible(true);
            method.invoke(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setClientExecutor(BiometricViewModel model, Executor executor) {
        model.setClientExecutor(executor);
    }

    public static void setClientCallback(BiometricViewModel model, BiometricPrompt.AuthenticationCallback callback) {
        model.setClientCallback(callback);
    }

    public static void setPromptInfo(BiometricViewModel model, BiometricPrompt.PromptInfo info) {
        model.setPromptInfo(info);
    }

    public static void setCryptoObject(BiometricViewModel model, BiometricPrompt.CryptoObject cryptoObject) {
        model.setCryptoObject(cryptoObject);
    }

    public static void setNegativeButtonTextOverride(BiometricViewModel model, CharSequence text) {
        model.setNegativeButtonTextOverride(text);
    }

    public static void setAwaitingResult(BiometricViewModel model, boolean awaiting) {
        model.setAwaitingResult(awaiting);
    }

    public static boolean isDelayingPrompt(BiometricViewModel model) {
        return model.isDelayingPrompt();
    }

    public static Executor getClientExecutor(BiometricViewModel model) {
        return model.getClientExecutor();
    }

    public static BiometricPrompt.AuthenticationCallback getClientCallback(BiometricViewModel model) {
        return model.getClientCallback();
    }

    public static BiometricPrompt.CryptoObject getCryptoObject(BiometricViewModel model) {
        return model.getCryptoObject();
    }

    public static boolean isAwaitingResult(BiometricViewModel model) {
        return model.isAwaitingResult();
    }

    public static void setDelayingPrompt(BiometricViewModel model, boolean delaying) {
        model.setDelayingPrompt(delaying);
    }

    /** The model keeps these two private, without getters. */
    public static Object privateField(BiometricViewModel model, String name) {
        try {
            java.lang.reflect.Field field = BiometricViewModel.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(model);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
