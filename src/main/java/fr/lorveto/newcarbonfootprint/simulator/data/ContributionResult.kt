/*
 * Accepted and Rejected follow the response shape; Failed means a network error.
 */
package fr.lorveto.newcarbonfootprint.simulator.data

sealed interface ContributionResult {

    object Accepted : ContributionResult

    object Rejected : ContributionResult

    object Failed : ContributionResult
}
