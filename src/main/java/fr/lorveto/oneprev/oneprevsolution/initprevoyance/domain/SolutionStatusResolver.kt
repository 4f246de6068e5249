/*
 * Fetches the user's prevoyance data once and picks the form step to show next. A Success state
 * with return code REQUEST_SUCCESS builds the request, stores it and the fetched information in
 * the shared holder, and moves to the child step. With REQUEST_IN_ERROR, an ineligible entry with
 * INCOME_ERROR leads to the address step. Failing that, an ineligible entry with one of
 * ELIGIBLE_CODES leads to the family step, and otherwise the income step follows. Any other code,
 * a null return code or a non-Success state ends at the summary step.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceHolder
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.data.InitPrevoyanceRepository

class SolutionStatusResolver(
    private val repository: InitPrevoyanceRepository,
    private val inMemoryOnePrevSolutionRepository: InitPrevoyanceHolder,
    private val builder: PrevoyanceRequestBuilder,
) {
    fun resolveStatus(): FormStep =
        when (val state = repository.fetchPrevoyance()) {
            is PrevoyanceState.Success -> {
                when (state.prevoyanceUserInformation.codeRetour?.returnCode) {
                    REQUEST_SUCCESS -> {
                        // Only this branch writes the holder. If buildRequest throws, neither
                        // field is set.
                        inMemoryOnePrevSolutionRepository.onePrevSolution =
                            builder.buildRequest(prevoyanceUserInformation = state.prevoyanceUserInformation)
                        inMemoryOnePrevSolutionRepository.prevoyanceUserInformation =
                            state.prevoyanceUserInformation
                        FormStep.ChildStep
                    }

                    REQUEST_IN_ERROR -> {
                        val isIncomeNotInProcessus =
                            state.prevoyanceUserInformation.userEligibilityList
                                ?.listUserEligibility
                                ?.any {
                                    // A missing eligibility list counts as no match. This check
                                    // runs before the ELIGIBLE_CODES one, so INCOME_ERROR decides
                                    // the step even when an ELIGIBLE_CODES entry is also
                                    // ineligible.
                                    !it.eligibility && it.eligibilityCode == INCOME_ERROR
                                } ?: false

                        if (isIncomeNotInProcessus) {
                            FormStep.AddressStep
                        } else {
                            val isUnderageAndEligibleParent =
                                state.prevoyanceUserInformation.userEligibilityList
                                    ?.listUserEligibility
                                    ?.any {
                                        !it.eligibility && it.eligibilityCode in ELIGIBLE_CODES
                                    } ?: false
                            if (isUnderageAndEligibleParent) {
                                FormStep.FamilyStep
                            } else {
                                FormStep.IncomeStep
                            }
                        }
                    }

                    else -> {
                        FormStep.SummaryStep
                    }
                }
            }

            else -> FormStep.SummaryStep
        }

    companion object {
        const val REQUEST_IN_ERROR = 500
        const val REQUEST_SUCCESS = 200
        const val INCOME_ERROR = "034"

        val ELIGIBLE_CODES =
            listOf(
                "081",
                "082",
            )
    }
}
