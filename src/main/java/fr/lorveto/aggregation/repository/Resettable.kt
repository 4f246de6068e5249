/*
 * Contract for anything that can be reset; it declares no checked exception.
 */
package fr.lorveto.aggregation.repository

interface Resettable {
    fun reset()
}
