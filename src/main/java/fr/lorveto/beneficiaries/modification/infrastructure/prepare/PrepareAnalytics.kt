/*
 * Analytics port that records whether a value exists during the prepare step.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.prepare

interface PrepareAnalytics {
    fun trackValueExistence(doesValueExist: Boolean)
}
