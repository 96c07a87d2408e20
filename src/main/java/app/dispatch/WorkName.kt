/*
 * Holds a name and an optional value fixed at construction; as a plain class, it is equal only to
 * itself.
 */
package app.dispatch

class WorkName {
    val name: String
    val value: String?

    constructor(name: String, value: String?) {
        this.name = name
        this.value = value
    }
}
