/*
 * Exposes a shared companion and one ServiceConfigDefaults instance, created when the interface is
 * initialized.
 */
package app.session;

public interface ServiceConfig {
    ServiceConfigCompanion Companion = ServiceConfigCompanion.INSTANCE;

    ServiceConfigDefaults defaults = new ServiceConfigDefaults();
}
