/*
 * Holds one shared Scheduler, built once with the argument 17.
 */
package app.config;

import reactive.Scheduler;

public abstract class ConfigDefaults {
    public static final Scheduler DEFAULT = new Scheduler(17);
}
