/*
 * Lets the list screen start a client info load, whose result comes back through the list
 * presenter.
 */
package fr.lorveto.profile.pfmcategorisation.infrastructure

class PfmClientInfoPresenter(
    val interactor: fr.lorveto.profile.pfmcategorisation.interactor.PfmClientInfoInteractor
) {

    fun loadClientInfos() = interactor.loadClientInfos()
}
