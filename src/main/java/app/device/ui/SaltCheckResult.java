/*
 * Three outcomes of a salt check, with a shared StatusMapper kept as Companion.
 */
package app.device.ui;

public enum SaltCheckResult {
    Ok,
    LowSalt,
    Failed;

    public static final StatusMapper Companion = new StatusMapper();
}
