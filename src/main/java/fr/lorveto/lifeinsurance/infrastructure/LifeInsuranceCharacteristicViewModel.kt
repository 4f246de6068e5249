/*
 * Turns one account's contract profile into an ordered list of labelled rows and publishes it as
 * characteristics screen state. A caller starts a load with getCharacteristic, and the profile
 * mapper supplies a map of fields. The add helpers and the builder turn each field that has a
 * value into a row. The result goes into a state flow that the screen observes, which is the only
 * state these methods share.
 */
package fr.lorveto.lifeinsurance.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.lifeinsurance.StringResources
import fr.lorveto.lifeinsurance.domain.InformationField
import fr.lorveto.lifeinsurance.interactor.ContractProfileMapper
import fr.lorveto.shared.android.util.ResourceStringProvider
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LifeInsuranceCharacteristicViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val characteristicInteractor: ContractProfileMapper,
    private val resourceProvider: ResourceStringProvider,
    private val lifeInsuranceCharacteristicBuilder: CharacteristicMapper
) : ViewModel() {

    /**
     * Starts at Loading and is only ever replaced by Error or Loaded; nothing sets it back to
     * Loading, so a repeat load keeps showing the previous result until the new one finishes.
     */
    private val mutableState = MutableStateFlow<CharacteristicsUiState>(CharacteristicsUiState.Loading)

    /**
     * Read-only view of the same flow, so observers cannot change the state.
     */
    val stateFlow: StateFlow<CharacteristicsUiState> = mutableState

    /**
     * Each call launches its own coroutine on the injected dispatcher in viewModelScope, so the
     * work stops when the ViewModel is cleared; if two loads overlap, whichever finishes last sets
     * the state.
     */
    fun getCharacteristic(accountNumber: String) {
        viewModelScope.launch(dispatcher) {
            val profile = characteristicInteractor.buildContractProfile(accountNumber)
            // Only a missing profile gives Error; an empty map still reaches Loaded, possibly with
            // no rows.
            if (profile == null) {
                mutableState.value = CharacteristicsUiState.Error
                return@launch
            }
            // Rows appear in the order of the calls below: type, person, dates, management,
            // beneficiary clause, valuation, estimate, payments. A builder call that returns null
            // means that row is left out.
            val characteristics = ArrayList<CharacteristicDisplayModel>()
            addTypeRows(characteristics, profile)
            addPersonalInfoRows(characteristics, profile)
            addDateRows(characteristics, profile)
            addManagementRows(characteristics, profile)
            lifeInsuranceCharacteristicBuilder.buildBeneficiaryClause(profile)?.let { characteristics.add(it) }
            lifeInsuranceCharacteristicBuilder.buildValuationCharacteristic(profile)?.let { characteristics.add(it) }
            addEstimateRows(characteristics, profile)
            addPaymentRows(characteristics, profile)
            mutableState.value = CharacteristicsUiState.Loaded(
                CharacteristicsDisplayModel(characteristics)
            )
        }
    }

    /**
     * Label row then type row, each added only when the builder returns one for its field.
     */
    private fun addTypeRows(
        list: ArrayList<CharacteristicDisplayModel>,
        behaviouralModel: Map<InformationField, Any>
    ) {
        lifeInsuranceCharacteristicBuilder.buildTextCharacteristic(
            key = InformationField.LABEL,
            label = resourceProvider.getString(StringResources.labelLabel),
            characteristics = behaviouralModel
        )?.let { label -> list.add(label) }

        lifeInsuranceCharacteristicBuilder.buildTextCharacteristic(
            key = InformationField.TYPE,
            label = resourceProvider.getString(StringResources.typeLabel),
            characteristics = behaviouralModel
        )?.let { label -> list.add(label) }
    }

    /**
     * Adds one combined name row only when both NAME and LASTNAME have values; if either is
     * missing, no row is added. The format string receives the last name first and the first name
     * second.
     */
    private fun addPersonalInfoRows(
        list: ArrayList<CharacteristicDisplayModel>,
        behaviouralModel: Map<InformationField, Any>
    ) {
        val name = lifeInsuranceCharacteristicBuilder.getCharacteristicValue(InformationField.NAME, behaviouralModel)
        if (name != null) {
            val lastName = lifeInsuranceCharacteristicBuilder.getCharacteristicValue(InformationField.LASTNAME, behaviouralModel)
            if (lastName != null) {
                list.add(
                    lifeInsuranceCharacteristicBuilder.createCharacteristic(
                        resourceProvider.getString(StringResources.nameLabel),
                        resourceProvider.getFormattedString(StringResources.fullNameFormat, lastName, name)
                    )
                )
            }
        }
    }

    /**
     * Adds start date, end date and retirement age rows, each skipped when its builder returns
     * null.
     */
    private fun addDateRows(
        list: ArrayList<CharacteristicDisplayModel>,
        behaviouralModel: Map<InformationField, Any>
    ) {
        lifeInsuranceCharacteristicBuilder.buildDateCharacteristic(
            InformationField.START_DATE,
            resourceProvider.getString(StringResources.startDateLabel),
            behaviouralModel
        )?.let { list.add(it) }

        lifeInsuranceCharacteristicBuilder.buildDateCharacteristic(
            InformationField.END_DATE,
            resourceProvider.getString(StringResources.endDateLabel),
            behaviouralModel
        )?.let { list.add(it) }

        lifeInsuranceCharacteristicBuilder.buildRetirementAgeCharacteristic(behaviouralModel)?.let {
            list.add(it)
        }
    }

    /**
     * Adds management mode and mandate rows, each present only when the builder returns one.
     */
    private fun addManagementRows(
        list: ArrayList<CharacteristicDisplayModel>,
        behaviouralModel: Map<InformationField, Any>
    ) {
        lifeInsuranceCharacteristicBuilder.buildTextCharacteristic(
            key = InformationField.MANAGEMENT_MODE,
            label = resourceProvider.getString(StringResources.managementModeLabel),
            characteristics = behaviouralModel
        )?.let { label -> list.add(label) }

        lifeInsuranceCharacteristicBuilder.buildTextCharacteristic(
            key = InformationField.MANAGEMENT_MANDATE,
            label = resourceProvider.getString(StringResources.managementMandateLabel),
            characteristics = behaviouralModel
        )?.let { list.add(it) }
    }

    private fun addEstimateRows(
        list: ArrayList<CharacteristicDisplayModel>,
        behaviouralModel: Map<InformationField, Any>
    ) {
        // The estimate value must be a BigDecimal, since the cast fails for any other type. It is
        // formatted as a signed amount rather than through buildAmountCharacteristic.
        lifeInsuranceCharacteristicBuilder.getCharacteristicValue(InformationField.ESTIMATE_PROFILE_FUND, behaviouralModel)?.let { value ->
            list.add(
                lifeInsuranceCharacteristicBuilder.createCharacteristic(
                    resourceProvider.getString(StringResources.estimateProfileFundLabel),
                    lifeInsuranceCharacteristicBuilder.formatSignedAmount(value as BigDecimal)
                )
            )
        }
    }

    /**
     * Adds total payments, total refunds and current payments amount rows, in that order, each
     * only when the builder returns one.
     */
    private fun addPaymentRows(
        list: ArrayList<CharacteristicDisplayModel>,
        behaviouralModel: Map<InformationField, Any>
    ) {
        lifeInsuranceCharacteristicBuilder.buildAmountCharacteristic(
            InformationField.TOTAL_PAYMENTS_AMOUNT,
            resourceProvider.getString(StringResources.totalPaymentsAmountLabel),
            behaviouralModel
        )?.let { list.add(it) }

        lifeInsuranceCharacteristicBuilder.buildAmountCharacteristic(
            InformationField.TOTAL_REFUND_AMOUNT,
            resourceProvider.getString(StringResources.totalRefundAmountLabel),
            behaviouralModel
        )?.let { list.add(it) }

        lifeInsuranceCharacteristicBuilder.buildAmountCharacteristic(
            InformationField.CURRENT_PAYMENTS_AMOUNT,
            resourceProvider.getString(StringResources.currentPaymentsAmountLabel),
            behaviouralModel
        )?.let { list.add(it) }

    }
}
