/*
 * Loads the final insurance proposal for a non-Poka personal loan and sends the outcome to the
 * presenters. It reads the insurance code and name from the shared LoanState and queries
 * PersonalLoanInsuranceRepository. On success it writes the result back into LoanState, then makes
 * one presenter call. General failures go to onLoadFailed on the inherited presenter, and non-Poka
 * screens go through nonPokaPresenter.
 */
package fr.lorveto.personalloan.nonpoka.insurance.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.insurance.infrastructure.NonPokaInsurancePresenter
import fr.lorveto.personalloan.nonpoka.insurance.repository.InsuranceResult
import fr.lorveto.personalloan.nonpoka.insurance.repository.PersonalLoanInsuranceRepository
import fr.lorveto.personalloan.nonpoka.insurance.repository.PersonalLoanInsuranceRequest
import fr.lorveto.personalloan.subscription.insurance.interactor.InsuranceInteractor
import fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository
import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfRepository
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository

class NonPokaInsuranceInteractor(
        personalLoanInMemoryRepository: LoanState,
        repository: InsuranceRepository,
        detailedPersonalLoanRepository: GedeoDetailedPersonalLoanRepository,
        pdfRepository: RecapPdfRepository,
        finalPropositionRepository: PersonalLoanInsuranceRepository,
        nonPokaPresenter: NonPokaInsurancePresenter) :
        InsuranceInteractor(personalLoanInMemoryRepository, repository, detailedPersonalLoanRepository, pdfRepository, nonPokaPresenter) {

    private val personalLoanRepository = personalLoanInMemoryRepository
    private val propositionRepository =  finalPropositionRepository
    private val nonPokaPresenter = nonPokaPresenter

    fun execute() {

        val insuranceCode = personalLoanRepository.insuranceCode
        val typePret = personalLoanRepository.insuranceName

        // The request needs both the code and the name. If either is null, the flow ends before
        // any repository call.
        if(insuranceCode == null) {
            presenter.onLoadFailed()
            return
        }

        if(typePret == null) {
            presenter.onLoadFailed()
            return
        }
        val final = propositionRepository.loadInsurance(PersonalLoanInsuranceRequest(typePret, insuranceCode))

        when(final) {
            is InsuranceResult.Success -> {
                // On success the loan is marked as not Poka and the proposal is stored, so later
                // steps can read it from LoanState. This happens even when the scoring code below
                // leads to a failure display.
                personalLoanRepository.isTopPoka = false
                personalLoanRepository.personalLoanFinalProposalEntity = final.entity

                when {
                    // status "002" is handled apart from the insurance code display
                    final.entity.scoringCode == "002" -> {
                        when {
                            // Example: scoringCode "002" with a counter-proposition goes to
                            // showError. "002" without one counts as a load failure. Any other
                            // code, such as "001" with insurance code DIM, shows DIM through
                            // showInsuranceCode.
                            final.entity.contreproposition != null -> {
                                nonPokaPresenter.showError()
                            }
                            else -> {
                                presenter.onLoadFailed()
                            }
                        }
                    }
                    else -> {
                        nonPokaPresenter.showInsuranceCode(insuranceCode)
                    }
                }
            }
            is InsuranceResult.Failure -> {
                presenter.onLoadFailed()
            }
            is InsuranceResult.Rejected -> {
                nonPokaPresenter.showRefusal()
            }
        }
    }

    companion object
}
