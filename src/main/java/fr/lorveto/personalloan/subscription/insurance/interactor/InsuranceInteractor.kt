/*
 * Drives the loan insurance step. It fetches the chosen loan project, keeps its details and the
 * selected insurance code in the shared LoanState, then loads the insurance options or the recap
 * document and passes each result to the presenter. loadProject with an id stores that id as
 * insuranceName. loadInsurance and loadRecap both need insuranceName and report onLoadFailed
 * without it. selectInsurance writes the code first and then reloads, so the presenter sees the
 * new choice.
 */
package fr.lorveto.personalloan.subscription.insurance.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.subscription.insurance.domain.InsuranceCode
import fr.lorveto.personalloan.subscription.insurance.infrastructure.InsurancePresenter
import fr.lorveto.personalloan.subscription.insurance.repository.InsuranceRepository
import fr.lorveto.personalloan.subscription.insurance.repository.PersonalLoanInsuranceResponse
import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfRepository
import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfResult
import fr.lorveto.shared.android.network.datasource.gedeo.DetailedPersonalLoanResult
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository

open class InsuranceInteractor(
    private val inMemoryRepository: LoanState,
    private val repository: InsuranceRepository,
    private val detailedPersonalLoanRepository: GedeoDetailedPersonalLoanRepository,
    private val pdfRepository: RecapPdfRepository,
    val presenter: InsurancePresenter
) {

    /**
     * Clears only the selected code and the insurance repository. The project fields and
     * insuranceName stay, so a later loadInsurance still works.
     */
    fun reset() {
        inMemoryRepository.insuranceCode = null

        repository.reset()
    }

    /**
     * A null id skips the fetch and reloads the options for the insuranceName already held in
     * LoanState, which is the path selectInsurance uses.
     */
    fun loadProject(projectId: String?) {
        if (projectId != null) {
            when (val personalLoan = detailedPersonalLoanRepository.fetchDetailedPersonalLoan(projectId)) {
                is DetailedPersonalLoanResult.Success -> {
                    val detailedPersonalLoan = personalLoan.detailedPersonalLoan
                    // The project id itself becomes the key later passed to loadInsuranceOptions
                    // and fetchAssuranceFiche.
                    inMemoryRepository.insuranceName = projectId
                    inMemoryRepository.projectDuration = detailedPersonalLoan.dureeProjet
                    inMemoryRepository.projectAmount = detailedPersonalLoan.montantProjet
                    inMemoryRepository.currentPersonalLoanName = detailedPersonalLoan.libObjetPret
                    // The same value is stored as both the loan name and the loan type
                    inMemoryRepository.currentPersonalLoanType = detailedPersonalLoan.libObjetPret
                    // Options load only after all project fields are stored, so the presenter
                    // works from the fetched project.
                    loadInsurance()
                }
                DetailedPersonalLoanResult.Loading -> presenter.onLoadFailed()
            }
        } else {
            loadInsurance()
        }
    }

    /**
     * Needs insuranceName set by an earlier loadProject with an id. If it is missing, or the PDF
     * fetch fails, the presenter gets onLoadFailed instead of a document.
     */
    fun loadRecap() {
        val assuranceName = inMemoryRepository.insuranceName
        if (assuranceName != null) {
            when (val recapPdfResult = pdfRepository.fetchAssuranceFiche(assuranceName)) {
                is RecapPdfResult.Success -> {
                    presenter.showDocument(recapPdfResult.fileReference)
                }
                is RecapPdfResult.Failure -> {
                    presenter.onLoadFailed()
                }
            }
        } else {
            presenter.onLoadFailed()
        }
    }

    fun loadInsurance() {
        val insuranceName = inMemoryRepository.insuranceName
        if (insuranceName != null) {
            when (val result = repository.loadInsuranceOptions(insuranceName)) {
                is PersonalLoanInsuranceResponse.Success -> {
                    // The local copy lets the nullable code be passed as non-null to
                    // updateSuppressionButton.
                    val insuranceCode = inMemoryRepository.insuranceCode
                    if (insuranceCode != null) {
                        presenter.updateSuppressionButton(insuranceCode)
                    }
                    // Enabled only while a code is selected. For example, after reset the code is
                    // null, so this passes false.
                    presenter.setButtonEnabled(inMemoryRepository.insuranceCode != null)

                    presenter.showInsurances(result.insurances, inMemoryRepository.insuranceCode)
                }
                PersonalLoanInsuranceResponse.Unavailable -> {
                    presenter.onLoadFailed()
                }
            }
        } else {
            presenter.onLoadFailed()
        }
    }

    /**
     * Passing null clears the selection. The code is stored before the reload, so the list, button
     * state and suppression button reflect the new choice before the message is shown.
     */
    fun selectInsurance(codeAssurance: InsuranceCode?) {
        inMemoryRepository.insuranceCode = codeAssurance

        loadProject(null)

        presenter.showInsuranceMessage(codeAssurance)
    }
}
