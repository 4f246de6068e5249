/*
 * Maps the interactor's two outcomes onto SaveNumberView calls, one view method per presenter
 * method.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure

class SaveNumberPresenter(val view: SaveNumberView) {

    fun hideProgress() {
        view.showNumberUnknown()
    }

    fun showConfirmation() {
        view.showSaveError()
    }
}
