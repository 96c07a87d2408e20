package app.tracking;

/**
 * Holds a value and an enabled state.
 *
 * @param value The value of the option.
 * @param enabled The state of the option.
 */
public final class Option {
    public final String value;
    public final boolean enabled;

    /**
     * Both constructors store the same two fields. Only the argument order differs.
     */
    public Option(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    public Option(boolean enabled, String value) {
        this.enabled = enabled;
        this.value = value;
    }

}
