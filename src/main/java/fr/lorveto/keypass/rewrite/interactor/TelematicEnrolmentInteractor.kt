/*
 * Re-enrols a telematic id. If the stored profile is an EnrolledProfile, its seaId enrolment is
 * first deleted through the repository, and then the TA enrolment step is queried. The stored
 * profile for that id is removed only when that step succeeds, and the TA result is returned
 * either way.
 */
package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.keypass.rewrite.domain.model.ProfileRecord
import fr.lorveto.keypass.rewrite.repository.supprimerenrolment.DeleteEnrolmentRepository
import fr.lorveto.keypass.rewrite.sharedpreferences.ProfileInteractor
import fr.lorveto.keypass.rewrite.tasdkwrapper.data.enrolment.ServiceActivationResult
import fr.lorveto.keypass.rewrite.tasdkwrapper.interactor.enrolment.TaEnrolmentInteractor

/**
 * Enrol on the telematic service
 */
class TelematicEnrolmentInteractor(
    val repository: DeleteEnrolmentRepository,
    val interactorStorage: ProfileInteractor,
    private val interactorEnrolmentTA : TaEnrolmentInteractor
) {
    fun enrol(
        idTelematic: String
    ) : ServiceActivationResult {
        val profile = interactorStorage.getStatusByTelematicId(idTelematic)

        if (profile is ProfileRecord.EnrolledProfile) {
            // This deletion runs before the TA step and does not depend on its outcome; only the
            // local profile removal below waits for success.
            repository.deleteEnrolment(seaId =  profile.seaId)
        }

        return when (val result = interactorEnrolmentTA.getEnrolmentStep()) {
            is ServiceActivationResult.ServiceActivationFailure -> {
                result
            }
            is ServiceActivationResult.ServiceActivationSuccess -> {
                // Delete previous profile only if new enrolment is a success
                interactorStorage.removeProfile(idTelematic)
                result
            }
        }
    }
}
