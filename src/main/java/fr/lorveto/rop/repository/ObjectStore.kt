/*
 * String-keyed holder of arbitrary values, with a map that can be reassigned.
 */
package fr.lorveto.rop.repository

class ObjectStore {
    var entries: MutableMap<String, Any> = mutableMapOf()
}
