package fr.lorveto.android.common.checkscan.deposit.history

/**
 * Presenter contract for the history view
 */
interface HistoryPresenter {

    /**
     * Fetches the deposit groups and reports either the groups or a failure to the view.
     */
    fun load()

}
