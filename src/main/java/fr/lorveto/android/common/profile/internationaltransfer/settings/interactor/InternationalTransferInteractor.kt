/*
 * Wraps the remote calls and session state behind international transfer activation.
 * getActivationLabel and submitActivation each toggle PushToggle before calling their repository.
 * Once the transaction is DONE, submitActivation writes the isVirementInternationalActivated flag
 * into the session profile, and isActivated reads that flag back.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.interactor

import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTInternationalTransferConfiguration
import fr.lorveto.transfer.shared.settingstransfer.InternationalTransferConfigurator
import fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfRepository

class InternationalTransferInteractor(
    private val sessionRepository: SessionStore,
    private val authentificateAfRepository: AuthenticateAfRepository,
    private val adhesionRMCTInternationalTransferRepository: InternationalTransferConfigurator,
    private val transferInitialisationRepository: TransferInitRepository,
    private val pushNotificationAnalyzer: PushToggle
) {

    @Throws(BnpNetworkException::class)
    fun getActivationLabel(isActivation: Boolean): String {
        // Push handling is disabled here and re-enabled by submitActivation, so the two calls
        // bracket the activation sequence when made in that order.
        pushNotificationAnalyzer.disable()
        return authentificateAfRepository.requestAuthentication(isActivation)
    }

    @Throws(BnpNetworkException::class)
    fun submitActivation(isActivation: Boolean, idTransaction: String): TransactionStatus {
        pushNotificationAnalyzer.enable()
        // The second and fourth fields depend on isActivation, while the first is the same in both
        // directions.
        val remoteStatusCode: Int = adhesionRMCTInternationalTransferRepository.configureInternationalTransfer(
            AdhesionRMCTInternationalTransferConfiguration(
                "00059",
                when (isActivation) {
                    true -> "A"
                    false -> "S"
                },
                idTransaction,
                when (isActivation) {
                    true -> "01"
                    false -> "02"
                }
            )
        )
        val status = TransactionStatus.fromStatusCode(remoteStatusCode)

        when (status) {
            TransactionStatus.DONE -> {
                val profile: User = sessionRepository.profile
                // Adding the pair replaces any earlier value, so a deactivation stores false
                // rather than removing the key; isActivated then returns false either way.
                sessionRepository.profile =
                    profile.copy(
                        flags = profile.flags + ("isVirementInternationalActivated" to isActivation)
                    )
                // The init request is cancelled only on DONE; WAITING and refused statuses leave
                // the session and the init request untouched.
                transferInitialisationRepository.cancelInitRequest()
            }
            else -> {
            }
        }

        return status
    }

    @Throws(SessionStore.SessionException::class)
    fun isActivated(): Boolean {
        val value = sessionRepository.profile.flags["isVirementInternationalActivated"]
        return value as Boolean?
            ?: false
    }

}
