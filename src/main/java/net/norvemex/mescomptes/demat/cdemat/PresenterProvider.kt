package net.norvemex.mescomptes.demat.cdemat

import fr.lorveto.demat.cdemat.presentation.StatementsAndDocumentsReceptionConsentViewModel

/**
 * Supplies the consent screen's StatementsAndDocumentsReceptionConsentViewModel to whatever
 * consumes this interface.
 */
internal interface PresenterProvider {
    fun getPresenter() : StatementsAndDocumentsReceptionConsentViewModel
}
