/*
 * Drives the parameters screen by exposing six read-only StateFlows, each backed by a private
 * MutableStateFlow seeded with a placeholder state (Initial or Loading). Construction launches six
 * independent coroutines in viewModelScope on the injected dispatcher; each one queries the
 * interactor, maps the result through the display-model mapper and writes a single final state. No
 * state depends on another, but loadKeyPass repeats the phone-number lookup that getPhoneNumber
 * also makes. The public loaders can be called again to refresh a single section, and every job is
 * cancelled with viewModelScope.
 */
package fr.lorveto.parameters.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.interactor.KycOriginScreen
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.parameters.interactor.ParametersInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ParametersViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: ParametersInteractor,
    private val kycOriginScreen: KycOriginScreen,
    private val displayModelBuilder: DisplayModelMapper,
) : ViewModel() {

    private val mutablePersonalInfoVisibility =
        MutableStateFlow<PersonalInfoUiState>(PersonalInfoUiState.Initial)
    /**
     * Only the mutable backing flow is written, so the UI can observe these flows but never change
     * them.
     */
    val personalInfoVisibility: StateFlow<PersonalInfoUiState> = mutablePersonalInfoVisibility

    private val mutableMailState =
        MutableStateFlow<EmailStatusUiState>(EmailStatusUiState.Loading)
    val mailState: StateFlow<EmailStatusUiState> = mutableMailState

    private val mutablePhoneNumberStatus =
        MutableStateFlow<PhoneNumberUiState>(PhoneNumberUiState.Loading)
    val phoneNumberStatus: StateFlow<PhoneNumberUiState> = mutablePhoneNumberStatus

    private val mutableExtraBankingState =
        MutableStateFlow<PhoneStatusUiState>(PhoneStatusUiState.Loading)
    val extraBankingState: StateFlow<PhoneStatusUiState> = mutableExtraBankingState

    private val mutableKeyPassState =
        MutableStateFlow<KeyPassStatusUiState>(KeyPassStatusUiState.Loading)
    val keyPassState: StateFlow<KeyPassStatusUiState> = mutableKeyPassState

    private val mutableAggregationState =
        MutableStateFlow<AggregationUiState>(AggregationUiState.Loading)
    val aggregationState: StateFlow<AggregationUiState> = mutableAggregationState

    /**
     * The six jobs are launched in this order, but they run concurrently on the dispatcher, so
     * their states may arrive in any order.
     */
    init {
        getSolicitationForPersonalInfo()
        getMail()
        getPhoneNumber()
        initShowExtraBankingEntry()
        loadKeyPass()
        getAggregation()
    }

    fun getAggregation() {
        viewModelScope.launch(dispatcher) {
            // The flag result is never checked for null, so this section has no hidden state and
            // always ends in Ready.
            mutableAggregationState.value = AggregationUiState.Ready(displayModelBuilder.toAggregationDisplayModel(interactor.getInfosClientFlag()))
        }
    }

    fun getMail() {
        viewModelScope.launch(dispatcher) {
            val email = interactor.getEmailInformation()
            // When there is no email information, the entry is hidden instead of being shown
            // empty.
            val state = if (email != null) {
                EmailStatusUiState.Ready(displayModelBuilder.toEmailAddressDisplayModel(email))
            } else {
                EmailStatusUiState.Hidden
            }
            mutableMailState.value = state
        }
    }

    fun getPhoneNumber() {
        viewModelScope.launch(dispatcher) {
            val phoneNumberInfo = interactor.getPhoneNumberStatus()
            mutablePhoneNumberStatus.value =
                if (phoneNumberInfo != null)
                    PhoneNumberUiState.PhoneNumberStatusUiState(displayModelBuilder.toPhoneNumberDisplayModel(phoneNumberInfo.status))
                else
                    PhoneNumberUiState.NoPhoneNumber
        }
    }

    fun getSolicitationForPersonalInfo() {
        viewModelScope.launch(dispatcher) {
            // The profile origin name has to be resolved first, because the solicitation lookup is
            // keyed by it.
            val originName = kycOriginScreen.resolveOriginName(OriginScreen.PROFILE)
            val kycInformation = interactor.getKycSolicitation(originName)
            mutablePersonalInfoVisibility.value = if (kycInformation != null) {
                // Any priority other than NONE makes the section visible, so NONE gives isVisible
                // = false; a null solicitation gives Unavailable, which is distinct from the
                // Initial seed.
                PersonalInfoUiState.PersonalInfoVisibilityUiState(isVisible = kycInformation.prioritySolicitation != PrioritySolicitation.NONE)
            } else {
                PersonalInfoUiState.Unavailable
            }
        }
    }

    fun initShowExtraBankingEntry() {
        viewModelScope.launch(dispatcher) {
            // Both calls finish in sequence before any state is written; if either one throws, the
            // flow keeps Loading.
            val extraBankingServices = interactor.getExtraBankingServices()
            val hasExtraBankingServices = interactor.hasExtraBankingService()
            // No services at all hides the entry; otherwise the state depends on the service flag
            mutableExtraBankingState.value = if (extraBankingServices.isNotEmpty()) {
                if (hasExtraBankingServices) {
                    PhoneStatusUiState.Error
                } else {
                    PhoneStatusUiState.Empty
                }
            } else {
                PhoneStatusUiState.Idle
            }
        }
    }

    fun loadKeyPass() {
        viewModelScope.launch(dispatcher) {
            val keyPassStatus = interactor.getKeypassRewriteStatus()
            mutableKeyPassState.value = if (keyPassStatus != null) {
                // The phone status is only fetched when a keypass status exists, and it is passed
                // on as null when there is no phone number.
                val phoneNumberStatus = interactor.getPhoneNumberStatus()?.status
                KeyPassStatusUiState.Ready(displayModelBuilder.toKeyPassDisplayModel(keyPassStatus, phoneNumberStatus))
            } else {
                KeyPassStatusUiState.Hidden
            }
        }
    }
}
