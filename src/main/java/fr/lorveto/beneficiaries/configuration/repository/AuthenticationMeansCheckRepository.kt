/*
 * Answers activation questions from three sources: the device manager's tablet flag and two
 * keypass status checkers. ConfigurationInteractor calls isDeviceOrKeypassActivated before
 * fetching configuration, and calls isDeviceActivated when it picks the strong-authentication
 * screen.
 */
package fr.lorveto.beneficiaries.configuration.repository

import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.keypass.status.KeyPassStatusChecker
import fr.lorveto.shared.network.exception.BnpNetworkException

class AuthenticationMeansCheckRepository(
        private val deviceManager: DeviceInfoManager,
        private val keypassStatusFacade: KeyPassStatusChecker,
        private val keypassRewriteStatusFacade: StatusChecker
) {

    /**
     * Both OLD_ACTIVATE and ACTIVATE count as activated, and every other state returns false.
     */
    fun isKeypassRewriteActivated(): Boolean = keypassRewriteStatusFacade.getStatus().let {
        it == ActivationState.OLD_ACTIVATE || it == ActivationState.ACTIVATE
    }

    /**
     * Reports only the tablet flag, without consulting any keypass state.
     */
    fun isDeviceActivated(): Boolean = deviceManager.isTablet

    /**
     * A tablet passes without querying the keypass status. Otherwise that query may throw
     * BnpNetworkException.
     */
    @Throws(BnpNetworkException::class)
    fun isDeviceOrKeypassActivated(): Boolean = deviceManager.isTablet || keypassStatusFacade.isActivated
}
