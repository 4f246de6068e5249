/*
 * Drives the risk and client financial profile modal. displayProfileModal loads the risk profile
 * for an account and then the client profile, turns both into display models through
 * SynthesisUiMapper and string resources, and publishes the result on state. The state starts at
 * Loading and moves to Dismissed while a load runs. It ends either at the filled modal state or at
 * Hidden when either profile is missing. The modal is marked as seen only on the filled path, and
 * the title depends on the session segment.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.lifeinsurance.StringResources
import fr.lorveto.lifeinsurance.domain.LifeInsuranceRiskProfileDisplayModel
import fr.lorveto.lifeinsurance.domain.RiskProgressBarDisplayModel
import fr.lorveto.lifeinsurance.interactor.ClientProfileInteractor
import fr.lorveto.lifeinsurance.interactor.LifeInsuranceEligibilityInteractor
import fr.lorveto.lifeinsurance.interactor.RiskProfilePdfInteractor
import fr.lorveto.shared.android.util.ResourceStringProvider
import fr.lorveto.shared.session.SessionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RiskClientFinancialProfileModalViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val lifeInsuranceSynthesisInteractor: LifeInsuranceEligibilityInteractor,
    private val riskProfileInteractor: RiskProfilePdfInteractor,
    private val clientProfileInteractor: ClientProfileInteractor,
    private val resourceProvider: ResourceStringProvider,
    private val builder: SynthesisUiMapper,
    private val sessionRepository: SessionStore,
) : ViewModel() {

    /**
     * Backing flow, written only inside the coroutine that displayProfileModal launches; observers
     * read it through state.
     */
    private var _state = MutableStateFlow<RiskProfileModalUiState>(RiskProfileModalUiState.Loading)
    val state: StateFlow<RiskProfileModalUiState> = _state

    fun displayProfileModal(accountNumber: String) {
        viewModelScope.launch(dispatcher) {
            // Clears any earlier modal before loading, so a filled state from a previous account
            // is not shown while the new one loads.
            _state.value = RiskProfileModalUiState.Dismissed
            val riskProfileInformation = riskProfileInteractor.loadRiskProfile(accountNumber)

            // The client profile is requested only once a risk profile exists; a null from either
            // interactor ends in Hidden.
            if (riskProfileInformation != null) {
                val clientProfileInformation = clientProfileInteractor.loadClientProfile()
                if (clientProfileInformation != null) {
                    val riskProfile = builder.mapRiskProfile(riskProfileInformation)

                    val score = resourceProvider.getFormattedString(
                        StringResources.risk_profile_score_label,
                        builder.formatScore(riskProfileInformation.scoreRisk),
                    )
                    // Prefixed with a space so it can follow the score text directly: a label
                    // "Prudent" becomes " Prudent", and a missing label gives an empty string.
                    val labelRisk = riskProfileInformation.labelRisk?.let { " $it" } ?: ""

                    val riskProfileUi = LifeInsuranceRiskProfileDisplayModel(
                        clientOrRiskProfile = riskProfile,
                        scoreRisk = score,
                        labelRisk = labelRisk,
                        shouldDisplayProfileRiskNotice = false,
                        riskProgressBarDisplayModel = RiskProgressBarDisplayModel(null, riskThreshold = riskProfileInformation.scoreRisk?.toFloat() ?: 1f)
                    )

                    val clientProfileUi = builder.mapClientProfile(clientProfileInformation)
                    // Marked as seen before the filled state is published, and never on either
                    // Hidden path.
                    lifeInsuranceSynthesisInteractor.markRiskProfileModalSeen()
                    _state.value = RiskProfileModalUiState.RiskClientFinancialProfileModalUiState(
                        titleRiskClientFinancialProfile = resolveTitle(),
                        clientProfileDisplayModel = clientProfileUi,
                        riskProfileDisplayModel = riskProfileUi,
                    )
                } else {
                    _state.value = RiskProfileModalUiState.Hidden
                }
            } else {
                _state.value = RiskProfileModalUiState.Hidden
            }
        }
    }

    /**
     * Private-segment clients (the PART segment) get the private title; every other segment gets the professional
     * one.
     */
    private fun resolveTitle(): String =
        if (sessionRepository.segment.isPart()) {
            StringResources.risk_profile_modal_title_private
        } else {
            StringResources.risk_profile_modal_title_professional
        }.let { resourceProvider.getString(it) }
}
