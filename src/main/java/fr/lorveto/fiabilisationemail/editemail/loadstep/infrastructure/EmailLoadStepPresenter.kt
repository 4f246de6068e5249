/*
 * Relays progress and failure display requests to the load step view, with no logic of its own.
 */
package fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure

class EmailLoadStepPresenter(private val view: EmailLoadStepView) {
    fun showProgress() {
        view.showProgress()

    }

    fun showFailure() {
        view.showFailure()
    }
}
