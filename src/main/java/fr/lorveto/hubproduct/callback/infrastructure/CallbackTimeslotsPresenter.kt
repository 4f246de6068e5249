/*
 * Turns timeslots, given as epoch-millisecond begin and end values, into display models for a
 * callback-booking view, and passes confirmation, validation and loading outcomes to that view.
 * Each slot's begin instant is rendered in Paris time as a capitalised French day label. That
 * label is both the text shown for a date and the key for grouping slots by date. showTimeslots
 * opens on the first slot's date, and showTimeslotsForDate later re-filters the same list for a
 * date picked from the labels it produced.
 */
package fr.lorveto.hubproduct.callback.infrastructure

import android.content.res.Resources
import fr.lorveto.hubproduct.R
import fr.lorveto.hubproduct.callback.domain.CallbackTimeslots
import fr.lorveto.hubproduct.callback.domain.Timeslots
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.ZoneId
import org.threeten.bp.Instant
import java.util.Locale

class CallbackTimeslotsPresenter(
    private val view: CallbackTimeslotsView,
    private val resources: Resources) {
    companion object {
        private const val DATE_FORMAT = "EEEE d MMMM"
        private const val TIME_FORMAT = "HH:mm"
        private const val PARIS_TIMEZONE_ID = "Europe/Paris"
    }
    /**
     * The French locale gives French weekday and month names, which come out lower-case and are
     * capitalised after formatting.
     */
    private val dateFormat = DateTimeFormatter.ofPattern(DATE_FORMAT, Locale.FRANCE)
    private val timeFormat = DateTimeFormatter.ofPattern(TIME_FORMAT, Locale.FRANCE)

    /**
     * Each slot keeps its UUID and gets a time range built from its begin and end in Paris time; a
     * slot from 09:00 to 09:30 gets the value "09:00 - 09:30".
     */
    private fun toTimeslotViewModels(callbackTimeslots: List<Timeslots>): List<TimeslotViewModel> {
        return callbackTimeslots
                .map {
                    val beginDateTime = Instant.ofEpochMilli(it.beginDate).atZone(ZoneId.of(PARIS_TIMEZONE_ID)).toLocalDateTime()
                    val endDatetime = Instant.ofEpochMilli(it.endDate).atZone(ZoneId.of(PARIS_TIMEZONE_ID)).toLocalDateTime()
                    var dateKey = beginDateTime.format(dateFormat)
                    val timeValue = beginDateTime.format(timeFormat) + " - " + endDatetime.format(timeFormat)
                    val uuid = it.timeslotUuid
                    dateKey = dateKey.replaceFirstChar { it.uppercase() }
                    TimeslotViewModel(uuid, dateKey, timeValue)
                }
    }

    /**
     * Matching is exact string equality with a label built the same way as in formatDistinctDates,
     * so the date passed in must be one of those labels. Formatting the zoned value directly
     * yields the same text as the local date-time used elsewhere.
     */
    private fun filterTimeslotsByDate(date:String, timeslots: List<Timeslots>) : List<Timeslots>{
        return timeslots.filter {
            val beginDateTime = Instant.ofEpochMilli(it.beginDate).atZone(ZoneId.of(PARIS_TIMEZONE_ID))
            var dateKey = beginDateTime.format(dateFormat)
            dateKey = dateKey.replaceFirstChar { it.uppercase() }
            date==dateKey
        }
    }

    /**
     * Labels keep the order of the input slots, and distinct keeps the first of each, so several
     * slots on one day give a single entry.
     */
    private fun formatDistinctDates(callbackTimeslots: List<Timeslots>) : List<String> {
        return callbackTimeslots
            .map {
                val beginDateTime = Instant.ofEpochMilli(it.beginDate).atZone(ZoneId.of(PARIS_TIMEZONE_ID)).toLocalDateTime()
                var dateKey = beginDateTime.format(dateFormat)
                dateKey = dateKey.replaceFirstChar { it.uppercase() }
                dateKey
            }.distinct()
    }

    /**
     * On success, the immediate flag only chooses between the two confirmation messages; on
     * failure it is ignored and the failure title and description are shown. The third argument
     * reaches the view as the page name.
     */
    fun showConfirmation(isImmediate: Boolean, isCallbackValid: Boolean) {
        if (isCallbackValid) {
            val message = if (isImmediate) {resources.getString(R.string.callback_confirmation_immediate)} else {resources.getString(R.string.callback_confirmation)}
            val title = resources.getString(R.string.callback_confirmation_ok_dialog_title)
            view.showDialog(title, message, "Offres/fiche produit/callback/confirmation demande ")
        } else {
            val title = resources.getString(R.string.callback_confirmation_ko_dialog_title)
            val message = resources.getString(R.string.callback_confirmation_ko_dialog_description)
            view.showDialog(title, message, "Offres/fiche produit/callback/echec demande ")
        }
    }

    fun showInvalidPhone() {
        val message = resources.getString(R.string.callback_phone_number_not_valid)
        view.showMessage(message)
    }

    fun showTimeslots(callbackTimeslots: CallbackTimeslots) {
        // An empty slot list goes to the empty state. Otherwise the first slot's date is the one
        // shown at first, and every distinct date is offered for selection.
        val firstTimeslot = callbackTimeslots.timeslots.firstOrNull()
        if (firstTimeslot != null){

            val formattedDateList : List<String> = formatDistinctDates(callbackTimeslots.timeslots)
            val beginDateTime = Instant.ofEpochMilli(firstTimeslot.beginDate).atZone(ZoneId.of(PARIS_TIMEZONE_ID)).toLocalDateTime()
            var dateKey = beginDateTime.format(dateFormat)
            dateKey = dateKey.replaceFirstChar { it.uppercase() }
            val timeslotViewModels = filterTimeslotsByDate(dateKey,callbackTimeslots.timeslots)
            val viewModels = toTimeslotViewModels(timeslotViewModels)
            val timeslotsViewModel = TimeslotsViewModel(formattedDateList, viewModels)

            view.showTimeslots(timeslotsViewModel)
        }else{
            view.showEmptyState()
        }
    }

    fun showTimeslotsForDate(callbackTimeslots: CallbackTimeslots, dateTimeslotSelected: String?) {
        val formattedDateList : List<String> = formatDistinctDates(callbackTimeslots.timeslots)
        // With no date selected, nothing is sent to the view.
        if (dateTimeslotSelected !== null) {
            val timeslotViewModels = filterTimeslotsByDate(dateTimeslotSelected,callbackTimeslots.timeslots)
            val viewModels = toTimeslotViewModels(timeslotViewModels)
            val timeslotsViewModel = TimeslotsViewModel(formattedDateList, viewModels)

            view.showTimeslots(timeslotsViewModel)
        }
    }

    fun showLoading() {
        view.showLoading()
    }

    fun showEmptyState() {
        view.showEmptyState()
    }

    fun showError() {
        view.showRetryError()
    }
}
