/*
 * Turns the virtual card subscription summary and its validation into UI state exposed through a
 * StateFlow. loadSummary and validateSubscription each launch a coroutine in viewModelScope on the
 * injected dispatcher, call the interactor and write the mapped result into mutableState, the only
 * state they share. Summary data becomes a display model made of six characteristic rows, a fee
 * block built by buildFee from the card and standard prices, and the PDF list. formatPrice and
 * getRateTypeLabel turn price strings and rate type codes into localized text. No call order is
 * required, but whichever coroutine finishes last sets the state.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.card.R
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.interactor.VirtualCardSavesData.SavedCard
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.interactor.VirtualCardSavesDataWithPdfs
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.interactor.VirtualCardSummaryInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.repository.validation.ValidationResult
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.session.SessionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.math.BigDecimal

class VirtualCardSubscriptionSummaryViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val interactor: VirtualCardSummaryInteractor,
    private val resources: Resources,
    private val currencyFormatter: CurrencyFormatter,
    private val sessionRepository: SessionStore,
) : ViewModel() {
    /**
     * Starts at SummaryUiState.Error until a load or validation completes, and collectors only see
     * the latest value.
     */
    private val mutableState = MutableStateFlow<SummaryUiState>(SummaryUiState.Error)
    val state: StateFlow<SummaryUiState> = mutableState

    fun validateSubscription() {
        // This is set synchronously before the launch, so observers see Error for the whole
        // validation until the result replaces it.
        mutableState.value = SummaryUiState.Error
        viewModelScope.launch(dispatcher) {
            // A Failure result becomes Idle and a Success becomes Empty, as mapped in
            // toValidationState.
            mutableState.value = interactor.validate().toValidationState()
        }
    }

    fun loadSummary() {
        viewModelScope.launch(dispatcher) {
            // A null summary from the interactor maps to Loading instead of Content.
            mutableState.value = interactor.loadSummary().toSummaryState()
        }
    }

    /**
     * Rows are built in display order: card, account number, account name, debit type, payment
     * limit, validity. Only the card row carries characteristicInfo, the product label.
     */
    private fun VirtualCardSavesDataWithPdfs?.toSummaryState(): SummaryUiState =
        this?.let {
            val savesData = it.savesData
            // The debit type row shows the credit string only when debitType equals "credit"
            // exactly; any other value, such as "Credit" or an empty string, shows the debit
            // string.
            SummaryUiState.Content(
                VirtualCardSummaryDisplayModel(
                    summaryCharacteristicsList = listOf(
                        VirtualCardSummaryElement(
                            labelId = R.string.virtual_card_subscription_summary_card_label,
                            characteristicValue = resources.getString(R.string.virtual_card_subscription_summary_virtual_card),
                            characteristicInfo = savesData.savedCard.productLabel,
                        ),
                        VirtualCardSummaryElement(
                            labelId = R.string.virtual_card_subscription_summary_account_label,
                            characteristicValue = resources.getString(
                                R.string.virtual_card_subscription_summary_account_number,
                                savesData.account.accountNumber,
                            ),
                        ),
                        VirtualCardSummaryElement(
                            labelId = R.string.virtual_card_subscription_summary_account_name_label,
                            characteristicValue = savesData.account.accountLabel,
                        ),
                        VirtualCardSummaryElement(
                            labelId = R.string.virtual_card_subscription_summary_debit_type_label,
                            characteristicValue = savesData.savedCard.debitType
                                .takeIf { dt -> dt == "credit" }
                                ?.let { resources.getString(R.string.virtual_card_subscription_summary_debit_type_credit) }
                                ?: resources.getString(R.string.virtual_card_subscription_summary_debit_type_debit),
                        ),
                        VirtualCardSummaryElement(
                            labelId = R.string.virtual_card_subscription_summary_payment_limit_label,
                            characteristicValue = currencyFormatter
                                .formatInteger(savesData.savedCard.paymentLimit),
                        ),
                        VirtualCardSummaryElement(
                            labelId = R.string.virtual_card_subscription_summary_validity_label,
                            characteristicValue = savesData.savedCard.expirationDuration,
                        ),
                    ),
                    virtualCardSummaryFee = savesData.savedCard
                        .buildFee(),
                    documents = it.pdfs.map { pdf -> VirtualCardSummaryPdfDocument(pdf.name, pdf.url) },
                ),
            )
        } ?: SummaryUiState.Loading

    /**
     * The when covers both ValidationResult cases, so a new case has to be mapped here before this
     * compiles.
     */
    private fun ValidationResult.toValidationState() =
        when (this) {
            ValidationResult.Failure -> SummaryUiState.Idle
            is ValidationResult.Success -> SummaryUiState.Empty
        }

    /**
     * Example: a card price with rate type ADV-0000000000835, amount "50.0" and period "007", and
     * a standard price of "30.0" and "007". standardAmount becomes the formatted 30.0 and amount
     * the formatted 50.0. Outside the BPF segment, feeDescription is the 835 label, and reduction
     * is the reduction string. Without a card price, standardAmount and reduction are null, amount
     * falls back to the standard price and the description uses standardTarifType.
     */
    private fun SavedCard.buildFee(): VirtualCardSummaryFee {
        val standardPrice = standardPrice
        val price = cardPrice
        return VirtualCardSummaryFee(
            standardAmount = price
                ?.takeIf { p -> p.rateType != "ADV-0000000000837" }
                ?.let { formatPrice(standardPrice.standardAmount, standardPrice.standardPeriod) },
            amount = price
                ?.let {
                    // Rate type ADV-0000000000837 shows a fixed string in place of an amount and
                    // also leaves standardAmount null. Any other card price is formatted from its
                    // own amount and period.
                    it.takeIf { p -> p.rateType == "ADV-0000000000837" }
                        ?.let { _ -> resources.getString(R.string.virtual_card_subscription_summary_fee_rate_type_837) }
                        ?:
                        formatPrice(it.amount, it.period)
                }
                ?: formatPrice(standardPrice.standardAmount, standardPrice.standardPeriod),
            feeDescription =
                if (sessionRepository.segment != ProfileType.BPF) {
                    // The label comes from the card price's rate type when there is one, else from
                    // the standard tarif type; BPF sessions get no description at all.
                    getRateTypeLabel(
                        price?.rateType ?: standardPrice.standardTarifType,
                    )
                } else {
                    null
                },
            reduction = price
                ?.takeIf { p ->
                    p.rateType == "ADV-0000000000835" ||
                        p.rateType == "ADV-0000000000834"
                    }
                ?.let {
                    // Reduction text needs a card price whose rate type is ADV-0000000000835 or
                    // ADV-0000000000834; in every other case it stays null.
                    resources.getString(R.string.virtual_card_subscription_summary_reduction)
                },
        )
    }

    // Keeps the raw price when it cannot be read as a number
    private fun formatPrice(price: String, period: String) =
        price
            .replace(",", ".")
            .toDoubleOrNull()
            ?.let { amount ->
                resources
                    .getString(
                        R.string.virtual_card_subscription_summary_price,
                        currencyFormatter
                            .formatCurrency(
                                BigDecimal(amount.toString()),
                            ),
                        resources.getString(
                                if (period == "007") {
                                    // At this point the price has parsed, for instance "12,5" read
                                    // as 12.5 and formatted from BigDecimal("12.5"). Period "007"
                                    // selects its own suffix, and every other period, empty
                                    // included, uses the one below.
                                    R.string.virtual_card_subscription_summary_price_period_007
                                } else {
                                    R.string.virtual_card_subscription_summary_price_period_other
                                },
                        ),
                    )
            }
            ?: price

    /**
     * Rate types ADV-0000000000832 and ADV-0000000000834 share one description and
     * ADV-0000000000835 has its own. Any other code, including an unknown standard tarif type,
     * gets the default.
     */
    private fun getRateTypeLabel(rateType: String) =
        resources
            .getString(
                when (rateType) {
                    "ADV-0000000000832",
                    "ADV-0000000000834",
                    -> R.string.virtual_card_subscription_summary_fee_description_832_834
                    "ADV-0000000000835" -> R.string.virtual_card_subscription_summary_fee_description_835
                    else -> R.string.virtual_card_subscription_summary_fee_description_default
                },
            )
}
