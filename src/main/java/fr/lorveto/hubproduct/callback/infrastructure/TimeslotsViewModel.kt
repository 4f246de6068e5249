/*
 * Pairs all selectable date labels with the slots shown for one date.
 */
package fr.lorveto.hubproduct.callback.infrastructure

data class TimeslotsViewModel(
        val dates: List<String>,
        val timeslots: List<TimeslotViewModel>
)
