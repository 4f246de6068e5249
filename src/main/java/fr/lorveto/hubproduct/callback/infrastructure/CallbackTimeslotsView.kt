/*
 * Display operations the timeslots presenter calls for slots, errors, empty state, messages,
 * loading and dialogs.
 */
package fr.lorveto.hubproduct.callback.infrastructure

interface CallbackTimeslotsView {
    fun showTimeslots(timeslots: TimeslotsViewModel)

    fun showRetryError()

    fun showEmptyState()

    fun showMessage(message: String)

    fun showLoading()

    fun showDialog(title: String, message: String, pageName: String)
}
