package net.norvemex.mescomptes.demat.cdemat

import fr.lorveto.demat.cdemat.presentation.StatementsAndDocumentsReceptionConsentViewModel

interface PresenterProvider {
    /**
     * Returns the view model that backs the consent screen.
     */
    fun getPresenter() : StatementsAndDocumentsReceptionConsentViewModel
}
