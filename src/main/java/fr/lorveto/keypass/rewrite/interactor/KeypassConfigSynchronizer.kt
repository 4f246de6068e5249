package fr.lorveto.keypass.rewrite.interactor

import fr.lorveto.keypass.rewrite.repository.enrolmentstatus.EnrolmentStatusRepository
import fr.lorveto.keypass.rewrite.repository.enrolmentstatus.KeypassRewriteEnrolmentStatusResponse
import fr.lorveto.keypass.rewrite.tasdkwrapper.config.KeyPassConfig

/**
 * Synchronizes the KeyPass SDK configuration session code with the enrolment status.
 */
class KeypassConfigSynchronizer(
    private val repository: EnrolmentStatusRepository,
    private val keyPassConfig: KeyPassConfig
) {

    /**
     * Fetches the enrolment status and updates the KeyPass SDK configuration accordingly.
     *
     * - On success, sets the session code to the device name returned by the status.
     * - Otherwise, resets the session code.
     */
    fun syncTokenFromStatus() {
        // Any result other than Success, including errors, clears the session code so no stale
        // device name stays configured.
        repository.fetchEnrolmentStatus().let { result ->
            if (result is KeypassRewriteEnrolmentStatusResponse.Success) {
                // A success without a device name is treated the same as a failure: an empty
                // session code.
                keyPassConfig.sessionCode = result.deviceName ?: ""
            } else {
                keyPassConfig.sessionCode = ""
            }
        }
    }


    companion object

}
