/*
 * Starts enrolment by passing the simple re-enrolment flag straight to the repository and
 * returning its result untouched.
 */
package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.keypass.rewrite.domain.InitEnrolmentResult
import fr.lorveto.keypass.rewrite.repository.initenrolment.KeypassInitializeEnrolmentRepository

class InitEnrolmentInteractor(
    private val repository: KeypassInitializeEnrolmentRepository
) {
    fun initEnrolment(isSimpleReEnrollmentAllowed: Boolean): InitEnrolmentResult {
        return repository.initializeEnrolment(isSimpleReEnrollmentAllowed)
    }
}
