/*
 * Turns repository results into simple answers for the view model. It picks the first matching
 * insurance entry from the fetched list, and it reduces the advisor notification result to a
 * boolean.
 */
package fr.lorveto.personalloan.rac.interactor

import fr.lorveto.personalloan.rac.domain.PersonalLoanRac
import fr.lorveto.personalloan.rac.repository.NotifyAdvisorRacRequestParam
import fr.lorveto.personalloan.rac.repository.PersonalLoanRacRepository
import fr.lorveto.personalloan.rac.repository.PersonalLoanRacResult
import fr.lorveto.personalloan.rac.repository.RacRepository
import fr.lorveto.personalloan.rac.repository.RacResult

class PersonalLoanRacInteractor(private val repository: RacRepository, private val notifyAdvisorRepository: PersonalLoanRacRepository) {

    fun findInsuranceRac(): PersonalLoanRac? {
        return when (val result = repository.fetchRac()) {
            is RacResult.Success -> {
                result.personalLoanRac.find {
                    // The first match wins: page must equal "insurance", duration must be positive
                    // and stepNumber must be in 1..6. For example, stepNumber 7 or duration 0 is
                    // skipped.
                    it.page == "insurance" && it.duration > 0 && it.stepNumber in 1..FIRST_THRESHOLD
                }
            }
            // A failed fetch and a list with no match both give null to the caller.
            RacResult.Failure -> null
        }
    }

    fun notifyAdvisor(param: NotifyAdvisorRacRequestParam): Boolean {
        // Only Success gives true; Failure gives false.
        return notifyAdvisorRepository.fetchPersonalLoanRac(param) is PersonalLoanRacResult.Success
    }

    private companion object {
        private const val FIRST_THRESHOLD: Int = 6
    }
}
