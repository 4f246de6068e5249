/*
 * Turns the mail eligibility repository's result into a yes/no answer, reading the flag on
 * success.
 */
package fr.lorveto.anr.enrollment.interactor.check

import fr.lorveto.anr.enrollment.repository.EligibilityResult
import fr.lorveto.anr.enrollment.repository.MailEligibilityRepository

class AnrEligibilityChecker(
    private val eligibilityAnrRepository: MailEligibilityRepository,
) {

    fun isAnrEligible(): Boolean {
        return when (val result = eligibilityAnrRepository.fetchEligibility()) {
            is EligibilityResult.Success -> result.isEligible
            // An empty repository result counts as not eligible.
            EligibilityResult.Empty -> false
        }
    }
}
