/*
 * Checks the validation status up to three times with an empty credential and reports whether a
 * non-blank access token was obtained, saving it to the session.
 */
package fr.lorveto.authentication.rpim.af90.sca.interactor

import fr.lorveto.authentication.rpim.af90.Af90Session
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateRepository
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaValidateResult

class OtpRetryInteractor(
    private val validateRepository: Af90ScaValidateRepository,
    private val inMemory: Af90Session,
) {
    private fun currentResult() = inMemory.authId?.let { authId ->
        validateRepository.validate(authId, "")
    } ?: Af90ScaValidateResult.Failed

    fun validateWithRetries(): Boolean {
        // Rounds run back to back with no delay; only Expired moves on to the next round, and
        // Expired on the third round (index 2) gives false.
        repeat(3) { index ->
            when (val result = currentResult()) {
                is Af90ScaValidateResult.Success -> {
                    return if (result.accessToken.isNotBlank()) {
                        inMemory.requestId = result.accessToken
                        true
                    } else {
                        false
                    }
                }

                Af90ScaValidateResult.Expired -> {
                    if (index == 2) return false
                }

                else -> return false
            }
        }
        return false
    }
}
