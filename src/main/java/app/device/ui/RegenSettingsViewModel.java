/*
 * Keeps a device address and an AppContainer, both fixed at construction, in an Android ViewModel,
 * and exposes one shared RegenSettingsFactory as Companion.
 */
package app.device.ui;

import app.di.AppContainer;

public final class RegenSettingsViewModel extends androidx.lifecycle.ViewModel {

    public static final RegenSettingsFactory Companion = new RegenSettingsFactory();

    public final String deviceAddress;

    public final AppContainer container;

    public RegenSettingsViewModel(String deviceAddress, AppContainer container) {
        this.deviceAddress = deviceAddress;
        this.container = container;
    }
}
