/*
 * Builds the personal loan interactor for one web view. The view is wrapped in a new
 * PersonalLoanWebPresenter and passed, with the given repositories, session store and endpoint
 * resolver, into AussiitoPersonalLoanInteractor.
 */
package net.norvemex.mescomptes.gedeo.detailed.personalLoan

import fr.valtalia.gedeo.crosssell.repository.CrossSellRepository
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanWebPresenter
import fr.valtalia.gedeo.detailed.personalLoan.infrastructure.PersonalLoanWebView
import fr.valtalia.gedeo.detailed.personalLoan.interactor.AussiitoPersonalLoanInteractor
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails
import fr.lorveto.bellaren.EndPointResolver
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository
import fr.lorveto.shared.session.SessionStore

class DetailedPersonalLoanModule(private val view: PersonalLoanWebView) {

    /**
     * Each call creates a fresh presenter and interactor. The arguments are reordered to fit the
     * interactor's constructor: sessionRepository comes before the presenter, and urlHelper comes
     * last.
     */
    fun createInteractor(
        inMemoryRepository: InquiryDetails,
        detailedPersonalLoanRepository: GedeoDetailedPersonalLoanRepository,
        crossSellRepository: CrossSellRepository,
        urlHelper: EndPointResolver,
        sessionRepository: SessionStore
    ) = AussiitoPersonalLoanInteractor(
        inMemoryRepository,
        detailedPersonalLoanRepository,
        crossSellRepository,
        sessionRepository,
        PersonalLoanWebPresenter(view),
        urlHelper
    )
}
