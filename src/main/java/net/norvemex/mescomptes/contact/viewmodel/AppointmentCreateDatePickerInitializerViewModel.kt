/*
 * Holds the first and last selectable dates of an appointment date picker and exposes each one as
 * epoch milliseconds.
 */
package net.norvemex.mescomptes.contact.viewmodel

import java.util.concurrent.TimeUnit
import org.threeten.bp.LocalDate

data class AppointmentCreateDatePickerInitializerViewModel(
    var datePickerStartDate: LocalDate,
    val datePickerEndDate: LocalDate
) {
    /**
     * Epoch days times 86,400,000, so 1970-01-02 gives 86,400,000, which is midnight UTC; both
     * getters recompute on every read.
     */
    val datePickerEndDateMillis get() = TimeUnit.DAYS.toMillis(datePickerEndDate.toEpochDay())
    val datePickerStartDateMillis get() = TimeUnit.DAYS.toMillis(datePickerStartDate.toEpochDay())
}
