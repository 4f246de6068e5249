/*
 * Search summary and count as strings; operationsByDate may mix any OnlineReviewMarker items.
 */
package fr.lorveto.android.common.account.displaymodel

import fr.lorveto.comptes.android.common.OnlineReviewMarker

data class SearchOperationsDisplayModel(val resultsResume: String, val resultsCount: String, val operationsByDate: List<OnlineReviewMarker>)
