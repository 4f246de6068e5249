/*
 * Models the three ways today's agency hours can be shown: with a bar section, as a single time
 * range, or as empty.
 */
package fr.lorveto.atmfinder.agency.displaymodel

sealed class AgencyTodaySchedule {
    data class AgencyTodayScheduleWithBarModel(
            val textDescription: String,
            val attributes: SectionDisplayModel.WithSection) : AgencyTodaySchedule()

    data class AgencyTodayScheduleWithoutBarDisplayModel(
            val openingHoursDisplayModel: TimeRangeDisplayModel
    ) : AgencyTodaySchedule()

    class AgencyTodayScheduleEmpty : AgencyTodaySchedule() {
        companion object {
            /**
             * A single shared empty value; because this is not a data class, equality with it goes
             * by identity.
             */
            val EMPTY = AgencyTodayScheduleEmpty()
        }
    }
}
