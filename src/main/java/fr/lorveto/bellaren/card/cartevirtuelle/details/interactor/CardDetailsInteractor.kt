/*
 * Drives the card-secrets flow: revealSecrets resolves a Keypass user id, checks activation status
 * and asks the secrets repository for an action, which handleSecretsResult maps to presenter
 * calls. fetchCardInfos instead reads secrets with the scaToken kept in the shared ScaCredentials.
 * On success, both paths display the secrets, wait through delayManager, then show a masked copy
 * built with hiddenCardNumber. CardLoadInteractor writes that value into the same ScaCredentials,
 * so its load should run first. Only the network exception type is caught; other exceptions reach
 * the caller.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.interactor

import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult.GenericError
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult.Loading
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult.RetryError
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult.OldKeypassScreen
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult.NonHolderError
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult.Refresh
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult.KeypassOtherDevice
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult.Success
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult.KeypassSameDevice
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardInfosResult
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CarteVirtuelleSecretsCarteInfos
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardSecretsPresenter
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.CarteVirtuelleSecretsRepository
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.ScaCredentials
import fr.lorveto.bellaren.card.cartevirtuelle.status.interactor.DelayManager
import fr.lorveto.keypass.rewrite.KeypassRewriteManager
import fr.lorveto.keypass.rewrite.domain.ActivationState
import fr.lorveto.keypass.rewrite.status.StatusChecker
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.keypass.KeyPassApi
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardDetailsInteractor(
    private val presenter: CardSecretsPresenter,
    private val repository: CarteVirtuelleSecretsRepository,
    private val cardListInteractor: CardInteractor,
    private val inMemoryRepository: ScaCredentials,
    private val keypassWrapper: KeyPassApi,
    private val repositoryKeypassStatus: StatusRepository,
    private val delayManager: DelayManager,
    private val featureFlipper: FeatureFlipper,
    private val keypassRewriteManager: KeypassRewriteManager,
    private val keypassRewriteStatusFacade: StatusChecker
) {

    companion object {
        /**
         * Passed to delayManager between showing the secrets and showing the masked copy.
         */
        const val SECRETS_SCREEN_LENGTH = 40000L
    }

    fun revealSecrets(cardId: String) {
        try {
            // The repository is queried with the contract number numContratCarte, not with the
            // card id.
            val number = cardListInteractor.findCardById(cardId).numContratCarte

            // The elvis applies to whichever source the flag picked. With the flag on and
            // activeProfileId null, the id comes from resolveKeypassPassword even if
            // keypassWrapper has a userId.
            val userId =
                if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
                    keypassRewriteManager.activeProfileId
                } else {
                    keypassWrapper.userId
                } ?: resolveKeypassPassword()

            // Current and old activation states are handled alike; only the device they were
            // activated on changes the repository query.
            when (keypassRewriteStatusFacade.getStatus()) {
                ActivationState.ACTIVATE,
                ActivationState.OLD_ACTIVATE -> {
                    handleSecretsResult(number, userId, onOtherDevice = false)
                }
                ActivationState.ACTIVATE_ON_OTHER_DEVICE,
                ActivationState.OLD_ACTIVATE_ON_OTHER_DEVICE -> {
                    handleSecretsResult(number, userId, onOtherDevice = true)
                }
                ActivationState.NOT_ACTIVATE,
                ActivationState.OLD_NOT_ACTIVATE -> {
                    showKeypassScreen()
                }
                else -> {
                    // other states leave the screen unchanged
                }
            }
        } catch (exception: BnpNetworkException) {
            presenter.showGenericError()
        }
    }

    private fun handleSecretsResult(contractNumber: String, keypassUserId: String, onOtherDevice: Boolean) {
        // scaId values from both Keypass results are stored in ScaCredentials before the presenter
        // is told, and the same-device scaId also serves as the transaction id for the extended
        // view.
        when (val action = repository.getAction(contractNumber, keypassUserId, onOtherDevice)) {
            is Success -> presentCardInfos(action.carteInfos)
            Loading -> presenter.hideSecrets()
            is KeypassOtherDevice -> {
                inMemoryRepository.scaid = action.scaId
                presenter.showRetryError()
            }
            is KeypassSameDevice -> {
                inMemoryRepository.scaid = action.scaId
                presenter.showTransactionSecrets(action.scaId)
            }
            // OldKeypassScreen still goes through the flag check, so with the flag on it opens the
            // new Keypass screen.
            OldKeypassScreen -> showKeypassScreen()
            Refresh -> presenter.refreshSecrets()
            RetryError -> presenter.showKeypassDialog()
            NonHolderError -> presenter.showNonHolderError()
            GenericError -> presenter.showGenericError()
        }.exhaustive
    }

    /**
     * Shared by the NOT_ACTIVATE states and OldKeypassScreen, so both follow the same
     * NEW_KEYPASS_2022 flag.
     */
    private fun showKeypassScreen() {
        if (featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)) {
            presenter.showNewKeypassScreen()
        } else {
            presenter.showOldKeypassScreen()
        }
    }

    /**
     * Used only as the user id fallback; it reads the status repository message only when
     * activation is allowed.
     */
    private fun resolveKeypassPassword(): String =
        if (keypassRewriteStatusFacade.isActivationAllowed()) {
            repositoryKeypassStatus.getStatusMessage() ?: ""
        } else {
            ""
        }

    fun fetchCardInfos(cardId: String) {
        try {
            val number = cardListInteractor.findCardById(cardId).numContratCarte
            // Unlike revealSecrets, no activation check runs here; the request uses whatever
            // scaToken is already in ScaCredentials.
            when (val result = repository.getSecrets(number, inMemoryRepository.scaToken)) {
                is CardInfosResult.Success -> presentCardInfos(result.carteInfos)
                CardInfosResult.Error -> presenter.showGenericError()
            }.exhaustive
        } catch (exception: BnpNetworkException) {
            presenter.showGenericError()
        }
    }

    // Shows the secrets, then shows them masked once the delay has elapsed
    private fun presentCardInfos(infos: CarteVirtuelleSecretsCarteInfos) {
        presenter.displayCardSecrets(infos)
        // The masked copy is sent only after this call returns, so the extended view gets it
        // strictly after the unmasked display.
        delayManager.delay(SECRETS_SCREEN_LENGTH)
        // The masked copy shows the hidden card number stored by CardLoadInteractor and "***".
        presenter.showCardSecretsExtended(infos.masked(inMemoryRepository.hiddenCardNumber, "***"))
    }
}
