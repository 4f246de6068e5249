/*
 * Display contract for the save-number screen, driven by SaveNumberPresenter.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.savenumber.infrastructure

interface SaveNumberView {

    fun showSaveError()

    fun showNumberUnknown()

}
