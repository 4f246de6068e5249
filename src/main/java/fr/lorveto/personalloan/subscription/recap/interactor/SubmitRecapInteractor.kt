/*
 * Replaces the base submitRecap with a version that makes no recapRepository call and instead
 * reads the proposal already held in LoanState. It then reuses the base label, display and
 * insurance steps.
 */
package fr.lorveto.personalloan.subscription.recap.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenter
import fr.lorveto.personalloan.subscription.recap.repository.RecapRepository

class SubmitRecapInteractor(
    inMemoryRepository: LoanState,
    recapRepository: RecapRepository,
    insuranceRepository: InsuranceRepository,
    presenter: RecapPresenter,
) : RecapInteractor(
    inMemoryRepository = inMemoryRepository,
    recapRepository = recapRepository,
    insuranceRepository = insuranceRepository,
    presenter = presenter
) {

    override fun submitRecap() {
        // When isInsuranceOptedIn is true the contreproposition must be present, because the !!
        // throws NullPointerException if it is null.
        val finalPersonalLoan = if (inMemoryRepository.isInsuranceOptedIn) {
            inMemoryRepository.personalLoanFinalProposalEntity.contreproposition!!
        } else {
            inMemoryRepository.personalLoanFinalProposalEntity
        }
        presenter.showFinalProposal(
            projectType = getProductLabel(),
            finalProposal = finalPersonalLoan,
        )
        sendInsuranceProposal(finalProposal = finalPersonalLoan)
    }
}
