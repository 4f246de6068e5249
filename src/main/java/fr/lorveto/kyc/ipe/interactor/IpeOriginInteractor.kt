/*
 * Decides, behind the KYC_IPE feature flag, whether to dismiss the solicitation pop-up or submit a
 * priority and coercion step to the presenter. checkSolicitation fetches global solicitations for
 * the resolved origin name. It takes the doc or data coercion step that matches the priority and
 * hands it to handleCoercition, which picks the presenter call and then calls refreshVersion. A
 * failed fetch, a NONE priority or a disabled flag each end in dismiss without a refresh.
 */
package fr.lorveto.kyc.ipe.interactor

import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.kyc.ipe.infrastructure.PrioritySolicitationPresenter
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationResult
import fr.lorveto.kyc.ipe.repository.GlobalSolicitationsRepository
import fr.lorveto.shared.exhaustive
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

class IpeOriginInteractor(
    val repository: GlobalSolicitationsRepository,
    val kycOriginScreen: KycOriginScreen,
    val presenter: PrioritySolicitationPresenter,
    val featureFlipper: FeatureFlipper
) {
    fun checkSolicitation(origin: OriginScreen) {
        if (featureFlipper.isEnabled(FeatureFlag.KYC_IPE)) {
            return when (val result = repository.fetchGlobalSolicitations(kycOriginScreen.resolveOriginName(origin))) {
                is GlobalSolicitationResult.Success -> {
                    when (result.globalSolicitationEntity.prioritySolicitation) {
                        PrioritySolicitation.NONE -> presenter.dismiss()
                        // The coercion step comes from the doc entity for DOC and from the data
                        // entity for DATA, so the other entity's step is ignored.
                        PrioritySolicitation.DOC -> {
                            handleCoercition(
                                result.globalSolicitationEntity.prioritySolicitation,
                                result.globalSolicitationEntity.solicitationDocEntity.coercition,
                                origin
                            )
                        }
                        PrioritySolicitation.DATA -> {
                            handleCoercition(
                                result.globalSolicitationEntity.prioritySolicitation,
                                result.globalSolicitationEntity.solicitationData.coercition,
                                origin
                            )
                        }
                    }.exhaustive
                }
                // Erreur lors de l'appel, dismiss du popup
                is GlobalSolicitationResult.Failure -> presenter.dismiss()
            }
        } else {
            presenter.dismiss()
        }
    }

    /**
     * refreshVersion runs after every branch, including the dismiss ones, so each call here
     * triggers exactly one refresh.
     */
    fun handleCoercition(
        priority: PrioritySolicitation,
        coercionStatus: SolicitationStep,
        origin: OriginScreen
    ) {

        // Affichage du pop-up en fonction du step et de l'origine
        when (coercionStatus) {
            SolicitationStep.UNKNOWN -> presenter.dismiss()
            // STEP1 is submitted only for a POPUP origin; e.g. STEP1 from CARDS dismisses, while
            // any step other than UNKNOWN and STEP1 is submitted from any origin.
            SolicitationStep.STEP1 -> when (origin) {
                OriginScreen.POPUP -> presenter.submitSolicitation(priority, coercionStatus)
                else -> presenter.dismiss()
            }
            else -> presenter.submitSolicitation(priority, coercionStatus)
        }

        // Appel de la version POST
        repository.refreshVersion()
    }


    /**
     * Triggers refreshVersion directly, without fetching or calling the presenter.
     */
    fun finish() = repository.refreshVersion()
}
