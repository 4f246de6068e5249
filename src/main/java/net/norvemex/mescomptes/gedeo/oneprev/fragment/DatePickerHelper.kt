/*
 * Wraps a platform DatePickerDialog so callers give and receive threeten LocalDate values. show()
 * opens the dialog with its upper limit set from the start of today in the system zone, and the
 * chosen date goes back through onDateSelected.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class DatePickerHelper(
        private val context: Context,
        private val onDateSelected: (LocalDate) -> Unit
) {

    private fun onDateSet(picker: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months run 0 to 11 while LocalDate uses 1 to 12, so a picked index of 2
        // becomes March; createDialog does the reverse subtraction.
        val date = LocalDate.of(year, month + 1, day)
        onDateSelected(date)
    }

    fun createDialog(date: LocalDate) : DatePickerDialog {
        return DatePickerDialog(context, createDateSetListener(), date.year, date.monthValue - 1, date.dayOfMonth)
    }

    fun show(date: LocalDate) {
        createDialog(date).apply {
            // Max date is equal to today
            datePicker.maxDate = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() * 1000
        }.show()
    }

    private fun createDateSetListener() = DatePickerDialog.OnDateSetListener(::onDateSet)
}
