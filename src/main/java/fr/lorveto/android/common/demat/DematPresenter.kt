/*
 * Presenter whose refresh shows the client-info banner only for an authenticated user and then
 * always shows the content. It implements the core interface imported under the DematMainPresenter
 * alias.
 */
package fr.lorveto.android.common.demat

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.presenters.demat.DematView as DematMainPresenter

class DematPresenter(
    private val view: DematView,
    private val errorPresenter: ErrorProvider,
    private val infosClientRepository: AuthenticationRepository
) : DematMainPresenter {


    override fun refresh() {
        if (infosClientRepository.isAuthenticated) {
            view.showInfosClientBanner()
        }
        view.showContent()
    }
}
