package fr.lorveto.kyc.ipe.interactor

import fr.lorveto.kyc.ipe.domain.GlobalSolicitationEntity
import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.infrastructure.KycAwarenessScreenPresenter
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationResult
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Reacts to the solicitation fetch and the KYC_IPE flag by calling presenter callbacks.
 */
class IpeScreenInteractor(
    val repository: GlobalSolicitationsRepository,
    val presenter: KycAwarenessScreenPresenter,
    val kycOriginScreen: KycOriginScreen,
    val featureFlipper: FeatureFlipper
) {

    /**
     * The fetch is sent the resolved origin name, so the server learns which screen triggered it.
     */
    fun handleOrigin(origin: OriginScreen) {

        // Récupération du dernier statut de solicitation et envoi de l'origine
        when (val result = repository.fetchGlobalSolicitations(kycOriginScreen.resolveOriginName(origin))) {

            // A l'issu du call, on analyse la solicitation retournée
            is GlobalSolicitationResult.Success -> handleSolicitation(result.globalSolicitationEntity)

            // En cas d'erreur dans l'appel, contentons-nous de dismiss l'écran
            GlobalSolicitationResult.Failure -> presenter.onBackPressed()
        }
    }

    /**
     * Only the KYC_IPE flag is checked; no solicitation is fetched here.
     */
    fun start() {

        // Verification du flag métier de l'incitation. Si inactif, skip de l'écran
        if (!featureFlipper.isEnabled(FeatureFlag.KYC_IPE)) {
            presenter.onNextClicked()
        } else {
            presenter.ondeliveryExpectedClicked()
        }
    }

    /**
     * A NONE priority goes straight to step four; any other priority shows the warning and then
     * posts the version.
     */
    fun handleSolicitation(entity: GlobalSolicitationEntity) {
        if (entity.prioritySolicitation == PrioritySolicitation.NONE)
            presenter.onStepFourShown()
        else {
            // Afficher le popup d'incitation et appeler la version POST
            presenter.onDataWarningShown()
            // The version is posted only after the warning is shown, never for NONE.
            repository.refreshVersion()
        }
    }

    /**
     * Enabled wins over visible; if neither holds, no presenter call is made.
     */
    fun dispatchFeature() {
        if (featureFlipper.isEnabled(FeatureFlag.KYC_IPE)) {
            presenter.onKycLaterClicked()
        }
        else if (featureFlipper.isVisible(FeatureFlag.KYC_IPE)) {
            presenter.onContinueClicked()
        }
    }
}
