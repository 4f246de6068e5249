package fr.lorveto.econsentement.longpolling.infrastructure

/**
 * Forwards the long polling outcome to the [LongPollingView].
 *
 * @property view LongPollingView
 */
class LongPollingPresenter(private val view: LongPollingView) {

    /**
     * Carries no data; the view only learns that polling finished.
     */
    fun onPollingResult(){
        view.showPollingResult()
    }

    /**
     * No error details are passed on to the view.
     */
    fun onPollingError(){
        view.showPollingError()
    }
}
