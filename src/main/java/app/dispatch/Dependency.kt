/*
 * Holds two ids fixed at construction; only the work spec id may be null.
 */
package app.dispatch

class Dependency {
    val workSpecId: String?
    val prerequisiteId: String

    constructor(workSpecId: String?, prerequisiteId: String) {
        this.workSpecId = workSpecId
        this.prerequisiteId = prerequisiteId
    }
}
