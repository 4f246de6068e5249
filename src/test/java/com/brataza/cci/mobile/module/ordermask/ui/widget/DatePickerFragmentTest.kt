/*
 * Shows the order form's date picker in a Robolectric activity and checks which day it opens on,
 * depending on the tag passed to show. It also checks that the positive button hands the chosen
 * day back, formatted with the given pattern, together with that tag. Both tests initialise the
 * picker with the same from date, no second date and the pattern dd/MM/yyyy before showing it. The
 * picker changes the process default locale, so tearDown restores the locale captured when the
 * test instance was built.
 */
package com.brataza.cci.mobile.module.ordermask.ui.widget

import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import fr.lorveto.android.common.cci.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Locale

/** Job: pick the start date of an order's validity in the order form and confirm it (order mask date picker). */
@RunWith(RobolectricTestRunner::class)
class DatePickerFragmentTest {

    /**
     * Captured when the test instance is created, before any picker runs, so tearDown restores the
     * real default.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        // The picker sets the process locale to the SDK's locale.
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun thePickerOpensOnTheFromDateAndOkReturnsThePickedDateUnderItsTag() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: Pair<String, String>? = null
        val picker = DatePickerFragment()
        // The from date is given in the same pattern as the third argument and the second date is
        // null. The callback records the formatted date together with the tag it came under.
        picker.initWith("14/03/2026", null, "dd/MM/yyyy", true, true) { date, tag -> picked = date to tag }

        // The tag passed to show decides which date the dialog opens on, as the two tests show.
        picker.show(activity.supportFragmentManager, DatePickerFragment.FROM_DATE)
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = picker.datePickerDialog
        assertEquals(2026, dialog.datePicker.year)
        // DatePicker months are zero-based, so 2 is March, matching "14/03/2026".
        assertEquals(2, dialog.datePicker.month)
        assertEquals(14, dialog.datePicker.dayOfMonth)
        assertEquals(activity.getString(R.string.cci_tx_date_picker_today), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).text.toString())
        // Month 3 is April, so a confirmation should report "02/04/2026".
        dialog.datePicker.updateDate(2026, 3, 2)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs anything the positive button posted, so the callback has fired before picked is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("02/04/2026" to DatePickerFragment.FROM_DATE, picked)
    }

    @Test
    fun thePickerForAnEndDateNotYetChosenOpensOnToday() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picker = DatePickerFragment()
        picker.initWith("14/03/2026", null, "dd/MM/yyyy", true, true) { _, _ -> }

        // With TO_DATE and a null second date, the dialog ignores the from date and opens on the
        // current day.
        picker.show(activity.supportFragmentManager, DatePickerFragment.TO_DATE)
        shadowOf(Looper.getMainLooper()).idle()

        val today = Calendar.getInstance()
        val dialog = picker.datePickerDialog
        assertEquals(today.get(Calendar.YEAR), dialog.datePicker.year)
        // Calendar.MONTH and DatePicker.month share zero-based numbering, so they are compared
        // directly.
        assertEquals(today.get(Calendar.MONTH), dialog.datePicker.month)
        assertEquals(today.get(Calendar.DAY_OF_MONTH), dialog.datePicker.dayOfMonth)
    }
}
