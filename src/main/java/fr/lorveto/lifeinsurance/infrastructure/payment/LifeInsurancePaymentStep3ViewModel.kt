/*
 * Loads payment options from the interactor on the injected dispatcher and reduces them to their
 * labels. It publishes the result as a read-only state flow, next to the offer the user picked.
 * The state stays at its initial Loading value until loadDistributionOffers is called. selectOffer
 * only records the given string and does not check it against the loaded list.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.lifeinsurance.interactor.payment.PaymentOptionsInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LifeInsurancePaymentStep3ViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: PaymentOptionsInteractor,
) : ViewModel() {

    private val selectedOfferState = MutableStateFlow("")

    private val distributionOffersState = MutableStateFlow<DistributionOffersUiState>(DistributionOffersUiState.Loading)

    val distributionOffers: StateFlow<DistributionOffersUiState> = distributionOffersState
    val selectedOffer: StateFlow<String> = selectedOfferState

    fun loadDistributionOffers() {
        distributionOffersState.value = DistributionOffersUiState.Loading
        viewModelScope.launch(dispatcher) {
            // A null result from the interactor becomes Empty. A non-null list becomes Filled,
            // even when that list is empty.
            distributionOffersState.value = interactor.getPaymentOptions()?.map {
                it.label
            }?.let {
                DistributionOffersUiState.FilledPaymentDistributionOffersUiState(it)
            } ?: DistributionOffersUiState.Empty
        }
    }

    fun selectOffer(selectedOffer: String) {
        selectedOfferState.value = selectedOffer
    }

    companion object
}
