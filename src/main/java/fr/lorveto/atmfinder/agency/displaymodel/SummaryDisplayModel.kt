/*
 * Summary cards for the two kinds of bank point. Both pass idSummary up as the common id, so
 * callers can identify a card without knowing its kind.
 */
package fr.lorveto.atmfinder.agency.displaymodel

sealed class SummaryDisplayModel(val id: String) {

    /**
     * Only the agency card carries a phone number and open status. openOrClosedColor holds one of
     * the AtmFinderColors values, and distance may be null.
     */
    data class AgencySummaryDisplayModel(
            val idSummary: String,
            val summaryTitle: String,
            val shouldShowHandicapIcon: Boolean,
            val summaryAddress: String,
            val phoneNumber: String,
            val openOrClosedText: String,
            val openOrClosedColor: Int,
            val latitude: String,
            val longitude: String,
            val distance: String?) : SummaryDisplayModel(idSummary)

    data class AtmSummaryDisplayModel(
            val idSummary: String,
            val summaryTitle: String,
            val shouldShowHandicapIcon: Boolean,
            val summaryAddress: String,
            val latitude: String,
            val longitude: String,
            val distance: String?) : SummaryDisplayModel(idSummary)
}
