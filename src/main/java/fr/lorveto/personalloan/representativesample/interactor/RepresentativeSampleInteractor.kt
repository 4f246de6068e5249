/*
 * Loads representative samples and picks the one whose loanId matches the loan held in LoanState,
 * then tells the presenter to show it or hide the sample.
 */
package fr.lorveto.personalloan.representativesample.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.representativesample.infrastructure.RepresentativeSamplePresenter
import fr.lorveto.personalloan.representativesample.repository.PersonalLoanRepresentativeSampleRepository
import fr.lorveto.personalloan.representativesample.repository.PersonalLoanRepresentativeSampleResult

public class RepresentativeSampleInteractor(private val repository: PersonalLoanRepresentativeSampleRepository,
                                            private val inMemory: LoanState,
                                            private val presenter: RepresentativeSamplePresenter) {
    fun loadSample() {
        val found = repository.fetchResult()
        // A failed fetch also hides the sample rather than showing any error.
        when(found) {
            is PersonalLoanRepresentativeSampleResult.Success -> {
                // find returns the first match, so with duplicate loan ids only the earliest
                // sample is shown; no match hides the sample.
                val sample = found.representativeSamples.find { it.loanId == inMemory.loanId }
                if (sample != null) {
                    presenter.onSampleSelected(sample)
                } else {
                    presenter.onHideRequested()
                }
            }
            is PersonalLoanRepresentativeSampleResult.Failure -> presenter.onHideRequested()
        }
    }
}
