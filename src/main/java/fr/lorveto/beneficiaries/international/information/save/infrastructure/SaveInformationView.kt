package fr.lorveto.beneficiaries.international.information.save.infrastructure

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.Calendar

/**
 * The questionIndex is the form row the calendar belongs to.
 */
interface SaveInformationView {
    fun focusField(fieldName: String)
    fun showCalendar(calendarField: Calendar, questionIndex: Int)
    fun showCalendarAndNotify(calendarField: Calendar, questionIndex: Int)
}
