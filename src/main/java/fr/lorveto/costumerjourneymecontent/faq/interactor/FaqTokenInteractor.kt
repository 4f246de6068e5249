package fr.lorveto.costumerjourneymecontent.faq.interactor

import fr.lorveto.costumerjourneymecontent.faq.infrastructure.FaqViewPresenter
import fr.lorveto.costumerjourneymecontent.faq.repository.FaqTokenRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

/**
 * Permet de [récupérer][FaqTokenRepository.fetchInbentaToken] un [token Inbenta][TokenEntities] valide à travers un [dépôt][FaqTokenRepository].
 * Le token est ensuite sauvegardé dans le [SessionStore] puis [le présentateur][FaqViewPresenter] est notifié du résultat de ce chargement grâce à l'un
 * de ses [notifyError] ou [notifyDone].
 */
class FaqTokenInteractor(private val faqTokenRepository: FaqTokenRepository, private val sessionRepository: SessionStore, private val presenter: FaqViewPresenter) {

    /**
     * [Récupère un token][FaqTokenRepository.fetchInbentaToken] et [enregistre-le][sessionRepository] s'il est récupéré correctement.
     * Si quelque chose s'est mal passé et que le chargement a été un échec, notifie ensuite le [présentateur][FaqViewPresenter] grâce à la méthode [notifyError].
     * Si le repository a réussi à charger un token, notifie ensuite le [présentateur][FaqViewPresenter] grâce à la méthode [notifyDone].
     */
    fun refreshToken() {
        try {
            // If fetching fails, the session is left untouched and only notifyError is called.
            val inbentaToken = faqTokenRepository.fetchInbentaToken()
            with(sessionRepository) {
                // The stored account is copied with only the token replaced, so other account
                // fields keep their current values.
                val accountToUpdate = account
                setStatus(accountToUpdate.copy(inbentaToken = inbentaToken))
            }
            // notifyDone is reached only after the new token has been written to the session
            // store.
            presenter.notifyDone()
        } catch (exception: BnpNetworkException) {
            presenter.notifyError()
        }
    }

}
