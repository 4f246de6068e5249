/*
 * Groups search result rows with their count, which is kept as a String.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class AddSupportSearchResultsViewModel(
        val resultCount: String,
        val results: List<AddSupportSearchResultViewModel>)
