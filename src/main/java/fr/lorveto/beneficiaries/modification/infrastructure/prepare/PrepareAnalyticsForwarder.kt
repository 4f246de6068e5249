/*
 * Forwards value-existence reports to PrepareAnalytics unchanged and only renames the method.
 */
package fr.lorveto.beneficiaries.modification.infrastructure.prepare

class PrepareAnalyticsForwarder(
    private val viewAnalytics: PrepareAnalytics
) {

    fun reportValueExistence(isValueExist: Boolean) {
        viewAnalytics.trackValueExistence(isValueExist)
    }
}
