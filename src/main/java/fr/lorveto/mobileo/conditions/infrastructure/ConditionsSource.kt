package fr.lorveto.mobileo.conditions.infrastructure

/**
 * Loads the conditions and reports failure as a result instead of throwing.
 */
internal interface ConditionsSource {

    fun load(): ConditionsResult

}
