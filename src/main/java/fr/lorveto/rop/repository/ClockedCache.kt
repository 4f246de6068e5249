/*
 * Holds a clock and a mutable string-keyed map that clear empties.
 */
package fr.lorveto.rop.repository

import org.threeten.bp.Clock

class ClockedCache(
    val clock: Clock
) {
    var entries: MutableMap<String, Any> = mutableMapOf()
    
    companion object {}

    fun clear() {
        entries.clear()
    }
}
