/*
 * Wires the two text fields of a custom-period layout to date picker dialogs and passes each
 * chosen date to the DonutView as a DonutPeriod. bind must run first. It creates both dialogs and
 * stores them in the lateinit fields, which the date-change handlers later narrow, so reaching
 * those fields before bind throws. Each dialog opens on its display model's year, month and day
 * and is bounded by that model's minDate and maxDate. Each field shows its model's dateString and
 * opens its own dialog when clicked.
 */
package fr.lorveto.android.common.account.operation.donut.pfm

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import fr.lorveto.android.common.R
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.PfmDonutDateDisplayModel
import fr.lorveto.android.common.account.operation.donut.pfm.displaymodel.PfmDonutRangeDateDisplayModel
import fr.lorveto.shared.entity.operation.DonutPeriod
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

class DatePeriodPicker(@JvmField val presenter: DonutView, @JvmField val rootLayout : LinearLayout) {

    lateinit var startDatePickerDialog: DatePickerDialog

    lateinit var endDatePickerDialog: DatePickerDialog

    fun bind(context: Context, displayModel: PfmDonutRangeDateDisplayModel) {

        startDatePickerDialog = createDatePicker(context, displayModel.start, true)
        endDatePickerDialog = createDatePicker(context, displayModel.end, false)

        val startView = rootLayout.findViewById<TextView>(R.id.customPeriodFromTextView)
        bindDateField(startView, startDatePickerDialog, displayModel.start.dateString)

        val endView = rootLayout.findViewById<TextView>(R.id.customPeriodToTextView)
        bindDateField(endView, endDatePickerDialog, displayModel.end.dateString)
    }

    fun createDatePicker(
        context: Context,
        displayModel: PfmDonutDateDisplayModel, isStart: Boolean
    ): DatePickerDialog {
        // DatePicker months are zero-based while LocalDate months run from 1 to 12, so the
        // listener adds one: picking March delivers month 2 and builds a LocalDate in month 3.
        val datePickerDialog = DatePickerDialog(context,
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                val dateUpdated = LocalDate.of(year, month + 1, day)
                if(isStart) {
                    onEndDateChanged(dateUpdated, displayModel.otherDate)
                } else {
                    onStartDateChanged(dateUpdated, displayModel.otherDate)
                }
            },
            displayModel.year,
            displayModel.month,
            displayModel.day
        )
        // The picker bounds are epoch milliseconds, copied as they are from the display model.
        datePickerDialog.datePicker.minDate = displayModel.minDate
        datePickerDialog.datePicker.maxDate = displayModel.maxDate
        return datePickerDialog
    }

    fun bindDateField(field: TextView, datePickerDialog: DatePickerDialog, dateString: String) {
        field.text = dateString
        // Each click shows the same dialog instance, so bounds changed later by the handlers apply
        // the next time it opens.
        field.setOnClickListener {
            showDialog(datePickerDialog, it)
        }
    }

    fun onStartDateChanged(date: LocalDate, end: LocalDate) {
        presenter.showPeriod(DonutPeriod(end, date))
        // Converts the day before the chosen date to local midnight in epoch milliseconds.
        // Choosing the 10th limits the start dialog to dates up to the 9th, in the device time
        // zone.
        startDatePickerDialog.datePicker.maxDate = date.minusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    fun onEndDateChanged(date: LocalDate, start: LocalDate) {
        presenter.showPeriod(DonutPeriod(date, start))
        // plusDays(1) mirrors the start case: choosing the 10th makes the end dialog begin at
        // midnight on the 11th.
        endDatePickerDialog.datePicker.minDate = date.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    fun showDialog(datePickerDialog: DatePickerDialog, v: View) {
        datePickerDialog.show()
    }


}
