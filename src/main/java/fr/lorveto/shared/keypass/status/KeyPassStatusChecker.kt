/*
 * Works out whether the key pass is active for the current user from the stored status and the
 * live KeyPassApi. The status is read fresh from the StatusRepository on each property access, so
 * repeated reads can disagree if the repository changes in between. activationState falls back to
 * NOT_ACTIVATE first, and only then compares the API's userId with the stored seaId.
 */
package fr.lorveto.shared.keypass.status

import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.core.shared.keypass.domain.KeypassStatus
import fr.lorveto.shared.keypass.KeyPassApi

class KeyPassStatusChecker(private val keyPassStatusRepository: StatusRepository, private val keyPassWrapper: KeyPassApi) {

    val isActivated: Boolean
        get() {
            val keyPassStatus = keyPassStatusRepository.getStatus()
            // Elvis binds tighter than &&, so this is true only when a status exists, it is
            // enrolled and its seaId is not null.
            return keyPassStatus?.isKeyPassEnrolled ?: false && keyPassStatus?.seaId != null
        }

    val activationState: KeypassStatus
        get() {
            val keyPassStatus = keyPassStatusRepository.getStatus()
            // A missing status, an enrollment flag set to false or a null seaId all end in
            // NOT_ACTIVATE before the API is consulted.
            return keyPassStatus?.let {
                it.seaId
                        ?.takeIf { seaId ->
                            it.isKeyPassEnrolled && seaId != null
                        }
                        ?.let { seaId -> resolveActivationState(seaId) }
                        ?: KeypassStatus.NOT_ACTIVATE
            } ?: KeypassStatus.NOT_ACTIVATE
        }

    /**
     * For example, with the API available, userId "A" and seaId "B", the first three branches fail
     * and the result is ACTIVATE_ON_OTHER_DEVICE. A null userId counts as ACTIVATE.
     */
    private fun resolveActivationState(seaId: String) = if (!keyPassWrapper.isAvailable) {
        KeypassStatus.ACTIVATE_ON_OTHER_DEVICE
    } else if (keyPassWrapper.userId == null && keyPassWrapper.isAvailable) {
        KeypassStatus.ACTIVATE
    } else if (keyPassWrapper.userId == seaId) {
        KeypassStatus.ACTIVATE
    } else {
        KeypassStatus.ACTIVATE_ON_OTHER_DEVICE
    }

}
