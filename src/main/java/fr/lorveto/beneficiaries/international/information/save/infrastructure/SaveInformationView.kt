/*
 * Lets presenters move focus to a named field and show a calendar field at a question index, with
 * or without notification.
 */
package fr.lorveto.beneficiaries.international.information.save.infrastructure

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.CalendarField

interface SaveInformationView {
    fun focusField(fieldName: String)
    fun showCalendar(calendarField: CalendarField, questionIndex: Int)
    fun showCalendarAndNotify(calendarField: CalendarField, questionIndex: Int)
}
