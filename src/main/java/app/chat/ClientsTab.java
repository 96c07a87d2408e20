/*
 * Singleton Tab: every ClientsTab compares equal, all share one fixed hash code and toString gives
 * Clients.
 */
package app.chat;

public final class ClientsTab extends Tab {
    public static final ClientsTab INSTANCE = new ClientsTab();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality depends only on the type, because the class has no fields.
        if (!(other instanceof ClientsTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2000380964;
    }

    @Override
    public final String toString() {
        return "Clients";
    }
}
