/*
 * Relays focus and calendar display requests unchanged to SaveInformationView. The two calendar
 * methods differ only in which view callback they call, with the notifying one calling
 * showCalendarAndNotify.
 */
package fr.lorveto.beneficiaries.international.information.save.infrastructure

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.CalendarField

class SaveFieldPresenter(private val view: SaveInformationView) {
    fun onFieldFocus(fieldName: String) {
        view.focusField(fieldName)
    }

    fun displayCalendar(calendar: CalendarField, position: Int) {
        view.showCalendar(calendar, position)
    }

    fun displayCalendarAndNotify(calendar: CalendarField, position: Int) {
        view.showCalendarAndNotify(calendar, position)
    }
}
