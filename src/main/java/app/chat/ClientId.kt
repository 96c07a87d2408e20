/*
 * A ChatParty compared by id alone: equals and hashCode use only id, so two instances with the
 * same id are equal.
 */
package app.chat

/** Client identified by its id. */
public class ClientId(public val id: String) : ChatParty() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClientId) {
            return false
        }
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Client(id=$id)"
}
