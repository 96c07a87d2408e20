package app.session;

/**
 * Shared singleton object for global state references.
 *
 * Holds a globally accessible repository.
 */
public final class SharedState {
    public static final SharedState shared = new SharedState();
    /**
     * Static and mutable. It is null until some caller assigns it.
     */
    public static SessionRepository repository;

}
