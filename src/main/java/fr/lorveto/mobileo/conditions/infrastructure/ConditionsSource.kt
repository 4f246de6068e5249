/*
 * Supplies conditions results; ConditionsRepository implements it.
 */
package fr.lorveto.mobileo.conditions.infrastructure

interface ConditionsSource {

    fun load(): ConditionsResult

}
