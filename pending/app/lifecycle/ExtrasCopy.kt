package app.lifecycle

import androidx.lifecycle.q_2
import java.util.LinkedHashMap

/**
 * An extras object that starts from [ExtrasDefaults.EMPTY] or as a snapshot of an existing [q_2].
 */
class ExtrasCopy : q_2 {

    /**
     * Creates an extras container initialized from [ExtrasDefaults.EMPTY].
     */
    constructor() : this(ExtrasDefaults.EMPTY)

    /**
     * Creates an extras container initialized with the entries
     * from [initialExtras].
     *
     * Modifying this object will not affect [initialExtras].
     */
    constructor(initialExtras: q_2) : super(5) {
        (b as LinkedHashMap<Any?, Any?>).putAll(initialExtras.b as LinkedHashMap<Any?, Any?>)
    }
}
