/*
 * Passes the start-screen request straight to its StartProcessView.
 */
package fr.lorveto.smartcontestation.configuration.startprocess.infrastructure

class StartProcessPresenter (
        private val view: StartProcessView
) {
    fun showStartScreen(){
        view.showStartScreen()
    }
}
