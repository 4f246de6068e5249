/*
 * Resolves a purpose name for the marketing email detail screen and publishes it through state.
 * The flow starts in LoadingState. Each loadPurposeName call resets it to LoadingState, then
 * launches a coroutine on the injected dispatcher that reads the session segment and emits Ready
 * with the matching key. Overlapping calls each launch their own coroutine, so whichever finishes
 * last sets the final value.
 */
package fr.lorveto.onetrust.preferencemarketing.dashboard.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PreferencesMarketingDetailRouterViewModel(
    private val sessionRepository: SessionStore,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel() {
    private val mutableState = MutableStateFlow<PreferencesMarketingDetailState>(
        PreferencesMarketingDetailState.LoadingState
    )
    val state: StateFlow<PreferencesMarketingDetailState> = mutableState.asStateFlow()

    fun loadPurposeName(purpose: MarketingEmailType) {
        mutableState.value = PreferencesMarketingDetailState.LoadingState
        viewModelScope.launch(dispatcher) {
            // PART, BPF and BPF_E_PRIVATE share one pair of keys and PRO has its own; with no else
            // branch, a further segment value needs its own branch before this compiles.
            val purposeName = when (sessionRepository.segment) {
                ProfileType.PART, ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> when (purpose) {
                    MarketingEmailType.PARTNER_EMAIL -> "sc_partenaire_email_part"
                    MarketingEmailType.BNPP_EMAIL -> "sc_analogue_email_part"
                }

                ProfileType.PRO -> when (purpose) {
                    MarketingEmailType.PARTNER_EMAIL -> "sc_partenaire_email_pro"
                    MarketingEmailType.BNPP_EMAIL -> "sc_tousprod_email_pro"
                }
            }
            mutableState.value = PreferencesMarketingDetailState.Ready(purposeName)
        }
    }
}
