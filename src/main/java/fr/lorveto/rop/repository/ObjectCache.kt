/*
 * Mutable string-keyed map of arbitrary values, which can also be replaced whole.
 */
package fr.lorveto.rop.repository

class ObjectCache {
    var entries: MutableMap<String, Any> = mutableMapOf()
}
