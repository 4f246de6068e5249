/*
 * Password update input; identifier receives the Int connectionId chosen by
 * AggregationProfileInteractor.
 */
package fr.lorveto.aggregation.repository

data class UpdatePasswordConfiguration(val password: String, val identifier: Int)
