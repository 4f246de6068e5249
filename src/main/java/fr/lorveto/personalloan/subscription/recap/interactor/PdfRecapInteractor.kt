/*
 * Drives the recap screen's PDF documents and its two checkbox flags. Each load method reads
 * insuranceName from the shared LoanState and asks RecapPdfRepository for one kind of document,
 * passing that name as projectId. It then hands the result to RecapViewDispatcher, either as a
 * file to open or as an error. The two setters write isApproved and isEligible into that same
 * LoanState and then refresh the loader, so the flags outlive this object.
 */
package fr.lorveto.personalloan.subscription.recap.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.subscription.recap.infrastructure.RecapViewDispatcher
import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfRepository
import fr.lorveto.personalloan.subscription.recap.repository.RecapPdfResult

class PdfRecapInteractor(
    val inMemoryRepository: LoanState,
    val customPdfRepository: RecapPdfRepository,
    val presenter: RecapViewDispatcher,
) {

    /**
     * The loader is hidden only when both stored flags are true; any other combination, including
     * the starting false/false, shows it.
     */
    fun updateSubmitState() {
        if (inMemoryRepository.isEligible && inMemoryRepository.isApproved) {
            presenter.hideLoader()
        } else {
            presenter.showLoader()
        }
    }

    /**
     * Clears both flags and the repository cache but does not call updateSubmitState, so the view
     * keeps its current loader state until the next checkbox change.
     */
    fun resetFlags() {
        inMemoryRepository.isEligible = false
        inMemoryRepository.isApproved = false
        customPdfRepository.clearCache()
    }

    fun loadRecapPdf() {
        val storedInsurance = inMemoryRepository.insuranceName
        // A missing insuranceName goes straight to showError without any repository call; the
        // other three load methods follow the same rule.
        if (storedInsurance != null) {
            val requestResult = customPdfRepository.fetchConseilFiche(
                projectId = storedInsurance,
            )
            // Success carries the fileReference that is passed to openFile; Failure only triggers
            // the error view.
            when (requestResult) {
                is RecapPdfResult.Success -> presenter.openFile(fileReference = requestResult.fileReference)
                is RecapPdfResult.Failure -> presenter.showError()
            }
        } else {
            presenter.showError()
        }
    }

    fun loadInsurancePdf() {
        val storedInsurance = inMemoryRepository.insuranceName
        if (storedInsurance != null) {
            val requestResult = customPdfRepository.fetchAssuranceProductFiche(
                projectId = storedInsurance,
            )
            when (requestResult) {
                is RecapPdfResult.Success -> presenter.openFile(fileReference = requestResult.fileReference)
                is RecapPdfResult.Failure -> presenter.showError()
            }
        } else {
            presenter.showError()
        }
    }

    fun loadSummaryPdf() {
        val storedInsurance = inMemoryRepository.insuranceName

        if (storedInsurance != null) {
            val requestResult = customPdfRepository.fetchIntermediationFiche(
                projectId = storedInsurance,
            )
            when (requestResult) {
                is RecapPdfResult.Success -> presenter.openFile(fileReference = requestResult.fileReference)
                is RecapPdfResult.Failure -> presenter.showError()
            }
        } else {
            presenter.showError()
        }
    }

    fun loadFinalPdf() {
        val storedInsurance = inMemoryRepository.insuranceName
        if (storedInsurance != null) {
            val requestResult = customPdfRepository.fetchPrecontractualInfo(
                projectId = storedInsurance,
            )
            when (requestResult) {
                is RecapPdfResult.Success -> presenter.openFile(fileReference = requestResult.fileReference)
                is RecapPdfResult.Failure -> presenter.showError()
            }
        } else {
            presenter.showError()
        }
    }

    /**
     * The flag must be written before updateSubmitState runs, because that method reads both flags
     * back from LoanState.
     */
    fun setAcceptedTerms(isChecked: Boolean) {
        inMemoryRepository.isApproved = isChecked
        updateSubmitState()
    }

    fun setConsent(isChecked: Boolean) {
        inMemoryRepository.isEligible = isChecked
        updateSubmitState()
    }

}
