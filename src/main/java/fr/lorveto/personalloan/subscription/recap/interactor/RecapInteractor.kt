/*
 * Builds the final recap screen from the shared LoanState. submitRecap checks that an insurance
 * name and code are stored, loads the proposal through BaseRecapRepository and shows it with the
 * product label. It then passes the proposal to sendInsuranceProposal, which looks up the chosen
 * insurance again and shows either its monthly cost or its full details. The class is open, so a
 * subclass can replace submitRecap while reusing the lookup and label helpers.
 */
package fr.lorveto.personalloan.subscription.recap.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.domain.PersonalLoanInsuranceEntity
import fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository
import fr.lorveto.personalloan.subscription.insurance.repository.PersonalLoanInsuranceResponse
import fr.lorveto.personalloan.subscription.recap.domain.PersonalLoanProposal
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapPresenter
import fr.lorveto.personalloan.subscription.recap.repository.BaseRecapRepository
import fr.lorveto.personalloan.subscription.recap.repository.PersonalLoanRecapRequest
import fr.lorveto.personalloan.subscription.recap.repository.RecapResult

open class RecapInteractor(
    val inMemoryRepository: LoanState,
    val recapRepository: BaseRecapRepository,
    val insuranceRepository: InsuranceRepository,
    val presenter: RecapPresenter,
) {

    /**
     * Returns null in three cases: no stored insuranceName, an Unavailable response, or no option
     * whose codeAssurance equals the stored insuranceCode. Each call triggers a fresh
     * loadInsuranceOptions.
     */
    fun findSelectedInsurance(): PersonalLoanInsuranceEntity? {
        val insuranceName = inMemoryRepository.insuranceName
        return if (insuranceName != null) {
            val result = insuranceRepository.loadInsuranceOptions(insuranceName)
            return when (result) {
                is PersonalLoanInsuranceResponse.Success -> {
                    val insurance = result.insurances.find { it.codeAssurance == inMemoryRepository.insuranceCode }

                    if(insurance == null) {
                        null
                    }else {
                        insurance
                    }

                }

                is PersonalLoanInsuranceResponse.Unavailable -> null
            }
        } else {
            null
        }
    }

    /**
     * When personal loans are stored, the label is the name of the purpose whose id equals loanId,
     * searched across the purposes of every loan. first throws NoSuchElementException if none
     * matches, so loanId must point at an existing purpose. Otherwise the stored
     * currentPersonalLoanType is used.
     */
    fun getProductLabel(): String = if (inMemoryRepository.hasPersonalLoans()) {
        inMemoryRepository.personalLoans
            .flatMap { it.purposes }
            .first { it.id == inMemoryRepository.loanId }
            .name
    } else {
        inMemoryRepository.currentPersonalLoanType
    }

    open fun submitRecap() {
        val insuranceName = inMemoryRepository.insuranceName
        val insuranceCode = inMemoryRepository.insuranceCode

        if(insuranceName == null || insuranceCode == null) {
            presenter.showError()
            return
        }

        val recapResult = recapRepository.load(
            params = PersonalLoanRecapRequest(
                projectId = insuranceName,
                optionAssurance = insuranceCode
            )
        )
        // Any result other than Success ends in showError, and the insurance section is then never
        // shown.
        when (recapResult) {
            is RecapResult.Success -> {
                presenter.showFinalProposal(
                    projectType = getProductLabel(),
                    finalProposal = recapResult.entity,
                )
                // Runs after showFinalProposal, so the proposal is already displayed even if the
                // insurance lookup then ends in showError.
                sendInsuranceProposal(finalProposal = recapResult.entity)
            }

            else -> presenter.showError()
        }
    }

    fun sendInsuranceProposal(
        finalProposal: PersonalLoanProposal,
    ) {
        val insurance = findSelectedInsurance()
        if(insurance != null) {
            // For code SA only the label is shown; the proposal's insuranceTotalAmount and
            // globalTaea are used only for other codes.
            if (insurance.codeAssurance == InsuranceCode.SA) {
                presenter.showInsuranceMonthlyCost(
                    insuranceLabel = insurance.libelleAssurance,
                )
                return
            }
            presenter.showInsuranceDetails(
                insuranceLabel = insurance.libelleAssurance,
                insuranceTotalAmount = finalProposal.insuranceTotalAmount,
                taea = finalProposal.globalTaea,
            )
        }else {
            presenter.showError()
        }
    }
}
