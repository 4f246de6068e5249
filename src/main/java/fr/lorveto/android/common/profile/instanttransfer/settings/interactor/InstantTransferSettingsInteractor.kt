/*
 * Runs both settings use cases and hands each caught outcome to the presenter instead of returning
 * it. Each method wraps its repository work in a try block and turns either the result or a caught
 * BnpNetworkException into a sealed response. It then calls the presenter once after the try, so
 * success and network failure share one exit. Any other exception escapes before the presenter is
 * called, and the view gets no update.
 */
package fr.lorveto.android.common.profile.instanttransfer.settings.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.android.common.profile.instanttransfer.settings.infrastructure.InstantTransferSettingsPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTInstantTransferConfiguration
import fr.lorveto.transfer.shared.settingstransfer.InstantTransferConfigurator

class InstantTransferSettingsInteractor(
    private val infosClientRepository: AuthenticationRepository,
    private val adhesionRMCTInstantTransferRepository: InstantTransferConfigurator,
    private val instantTransferSettingsPresenter: InstantTransferSettingsPresenter
) {
    fun loadSettings() {
        val result = try {
            infosClientRepository.logout()
            val activated = infosClientRepository.authenticatedUser.isVirementInstantActivated
            InfosClientResponse2.Success(activated)
        } catch (e: BnpNetworkException) {
            InfosClientResponse2.Failure(e)
        }
        instantTransferSettingsPresenter.presentSettings(result)
    }

    fun updateAdhesion(activated: Boolean) {
        val result = try {
            // When activated is true the code is "A", otherwise it is "S"; the first argument is
            // the same literal in both cases.
            val config = AdhesionRMCTInstantTransferConfiguration("00312", if (activated) "A" else "S")
            adhesionRMCTInstantTransferRepository.configureInstantTransfer(config)
            UpdateAdhesionResponse.Success
        } catch (e: BnpNetworkException) {
            UpdateAdhesionResponse.Failure(e)
        }
        instantTransferSettingsPresenter.presentUpdateResult(result)
    }
}
