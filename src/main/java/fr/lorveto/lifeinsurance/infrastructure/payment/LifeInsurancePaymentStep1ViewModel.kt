/*
 * Drives the first payment step through four StateFlows for the amount field, offer banner,
 * contract card and navigation, each starting in a neutral state. Contract, banner and payment
 * choice are fetched from the payment interactor on the injected dispatcher, while amount edits
 * are validated, parsed and passed to the interactor synchronously. Navigation is one-shot: a
 * continue click goes through a loading state to a target, and the screen calls
 * resetNavigationState after acting, because a StateFlow keeps its last value.
 */
package fr.lorveto.lifeinsurance.infrastructure.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.lifeinsurance.StringResources
import fr.lorveto.lifeinsurance.domain.Choice
import fr.lorveto.lifeinsurance.interactor.payment.PaymentInteractor
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.util.ResourceStringProvider
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the first payment step.
 * Displays the payment contract, an offer banner and the amount of the payment.
 */
class LifeInsurancePaymentStep1ViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: PaymentInteractor,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter,
    private val resourceProvider: ResourceStringProvider
) : ViewModel() {

    private val mutableAmountState = MutableStateFlow(LifeInsurancePaymentAmountDisplayModel())
    val amountState: StateFlow<LifeInsurancePaymentAmountDisplayModel> = mutableAmountState

    private val mutableOfferBannerState = MutableStateFlow<LifeInsurancePaymentStep1OfferBannerUiState>(LifeInsurancePaymentStep1OfferBannerUiState.NoOfferBannerState)
    val offerBannerState: StateFlow<LifeInsurancePaymentStep1OfferBannerUiState> = mutableOfferBannerState

    private val mutableContractState = MutableStateFlow<LifeInsurancePaymentContractUiState>(LifeInsurancePaymentContractUiState.LoadingContractState)
    val contractState: StateFlow<LifeInsurancePaymentContractUiState> = mutableContractState

    private val mutableNavigationState = MutableStateFlow<LifeInsurancePaymentStep1NavigationState>(LifeInsurancePaymentStep1NavigationState.IdleNavigationState)
    val navigationState: StateFlow<LifeInsurancePaymentStep1NavigationState> = mutableNavigationState

    /**
     * Parse the amount from a string input, handling French decimal separator
     */
    private fun parseAmount(amountString: String): BigDecimal? {
        // Blank input counts as zero, so clearing the field disables continue without marking the
        // amount as invalid.
        if (amountString.isBlank()) return BigDecimal.ZERO

        // Handle French decimal separator (comma)
        val cleanedInput = amountString.replace(',', '.')
        cleanedInput.last()

        return cleanedInput.toBigDecimalOrNull()
    }

    /**
     * Validate if the input amount is valid
     */
    private fun isValidAmountInput(amountString: String): Boolean {
        // Only allow digits, one optional decimal separator (dot or comma), and at most 2 decimal places
        val regex = Regex("^\\d+[.,]?\\d{0,2}$")
        // Empty input passes so the field can be cleared; otherwise a leading digit is required,
        // so "12", "12,5" and "12.50" pass while ",5", "1,234" and "1.2.3" are rejected.
        return amountString.isEmpty() || regex.matches(amountString)
    }

    /**
     * Load the contract information
     */
    fun loadContract(contractId: String?) {
        // A null id is reported as not found at once, without calling the interactor.
        if (contractId != null) {
            viewModelScope.launch(dispatcher) {
                val contract = interactor.getPaymentContract(contractId)
                // A null contract also ends as not found; otherwise the card title joins category
                // name and product label with a space.
                mutableContractState.value = contract?.let {
                    LifeInsurancePaymentContractUiState.DataLifeInsurancePaymentContractUiState(
                        BeyondBankingElementDisplayModel(
                            titleLabel = "${it.categoryName} ${it.productLabel}",
                            referenceLabel = formatContractIdForDisplay(it.contractId),
                            amount = currencyFormatter.formatCurrency(it.lastValuation),
                            lastValueLabel = resourceProvider.getFormattedString(
                                StringResources.lastValuationLabel,
                                dateFormatter.formatSmallDate(it.lastValuationDate)
                            )
                        )
                    )
                } ?: LifeInsurancePaymentContractUiState.ContractNotFoundState
            }
        } else {
            mutableContractState.value = LifeInsurancePaymentContractUiState.ContractNotFoundState
        }
    }

    /**
     * Navigate to the next step matching the interactor's payment choice
     */
    fun onContinueButtonClicked() {
        // Loading is set before launching so the screen sees it at once while the choice is still
        // being fetched.
        mutableNavigationState.value = LifeInsurancePaymentStep1NavigationState.LoadingNavigationState
        viewModelScope.launch(dispatcher) {
            val navTarget = interactor.getChoice()
            // The when is used as an expression without else, so it must cover every Choice, and
            // adding a Choice requires a branch here.
            mutableNavigationState.value = when (navTarget) {
                Choice.ChoiceThree -> LifeInsurancePaymentStep1NavigationState.NavigateToFirstPaymentOption
                Choice.ChoiceFour -> LifeInsurancePaymentStep1NavigationState.NavigateToSecondPaymentOption
                Choice.ChoiceTwo -> LifeInsurancePaymentStep1NavigationState.NavigateToThirdPaymentOption
                Choice.ChoiceOne -> LifeInsurancePaymentStep1NavigationState.NavigateToFourthPaymentOption
            }
        }
    }

    /**
     * Mask all but last 4 characters of contract ID
     */
    private fun formatContractIdForDisplay(contractId: String): String {
        // Keeps only the last four characters, e.g. "AB12345678" gives "5678", and puts them into
        // the localized reference label.
        return resourceProvider.getFormattedString(StringResources.contractReferenceLabel, contractId.substring(contractId.length - 4))
    }

    /**
     * Handle amount change
     */
    fun onAmountChanged(newAmount: String) {
        // Input that fails validation is dropped: neither the displayed amount nor the interactor
        // changes, so the previous value stays.
        if (isValidAmountInput(newAmount)) {
            val parsedAmount = parseAmount(newAmount)
            if (parsedAmount != null) {
                // The limit is inclusive: 150000 keeps continue active, while 150000.01 is flagged
                // as over the maximum.
                val isOverMaximum = parsedAmount > BigDecimal(150000)
                // Zero, including the blank case, keeps continue disabled without flagging the
                // amount.
                val isContinueButtonActive = parsedAmount > BigDecimal.ZERO && !isOverMaximum
                // The raw text, not the parsed value, is stored, so "12,5" keeps its comma.
                mutableAmountState.value = LifeInsurancePaymentAmountDisplayModel(
                    newAmount,
                    isOverMaximum,
                    isContinueButtonActive
                )
                // Runs on the caller's thread rather than the dispatcher, and also for zero, so
                // the interactor holds the latest accepted amount.
                interactor.updatePaymentAmount(parsedAmount)
            }
        }
    }

    /**
     * Refresh the offer banner
     */
    fun refreshOfferBanner() {
        viewModelScope.launch(dispatcher) {
            val newBanner = interactor.getOfferBanner()
            // A null banner shows the empty state, so a refresh can replace a visible banner or
            // remove it.
            mutableOfferBannerState.value = newBanner?.let {
                LifeInsurancePaymentStep1OfferBannerUiState.VisibleLifeInsurancePaymentStep1OfferBannerUiState(newBanner)
            } ?: LifeInsurancePaymentStep1OfferBannerUiState.NoOfferBannerState
        }
    }

    /**
     * Allow consumer to reset the navigation state after it has been consumed
     */
    fun resetNavigationState() {
        // Without this reset, a collector that subscribes again would receive the same target and
        // navigate a second time.
        mutableNavigationState.value = LifeInsurancePaymentStep1NavigationState.IdleNavigationState
    }

    companion object
}
