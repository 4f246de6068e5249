/*
 * Turns a map from InformationField to untyped values into CharacteristicDisplayModel rows,
 * formatting dates, amounts and clause types through the injected formatters and string resources.
 * Each public builder names one or two keys and passes a lambda to a private buildCharacteristic
 * overload. That overload looks the keys up and runs the lambda only when every key is present, so
 * a missing key gives null instead of a row. The lambdas cast the raw Any to the type they expect
 * (LocalDate, BigDecimal, String, ManagementCode), and a value of another type under a key throws
 * ClassCastException.
 */
package fr.lorveto.lifeinsurance.infrastructure

import fr.lorveto.lifeinsurance.R
import fr.lorveto.lifeinsurance.domain.InformationField
import fr.lorveto.lifeinsurance.domain.ManagementCode
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.util.ResourceStringProvider
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class CharacteristicMapper(
    private val currencyFormatter: CurrencyFormatter,
    private val resourceProvider: ResourceStringProvider,
    private val formatDateFormatter: DateFormatter,
) {

    /**
     * Needs both the valuation date and the unit valuation, otherwise it returns null. The date
     * goes into the label through the short-month format, and the amount becomes the shown value.
     * For example, a date plus 12.50 gives the header string with the formatted date and the
     * currency text of 12.50.
     */
    fun buildValuationCharacteristic(characteristics: Map<InformationField, Any>) =
        buildCharacteristic(
            characteristics = characteristics,
            firstKey = InformationField.LAST_VALUATION_DATE,
            secondKey = InformationField.LAST_UNIT_VALUATION,
        ) { value, unitValuation ->
            createCharacteristic(
                label = resourceProvider.getFormattedString(
                    R.string.life_insurance_information_details_unit_valuation_header,
                    formatValuationDate(value as LocalDate)
                ),
                value = formatAmount(unitValuation as BigDecimal)
            )
        }

    /**
     * The stored retirement age must be a String, because it is passed as the format argument of
     * the value string without any number formatting.
     */
    fun buildRetirementAgeCharacteristic(characteristics: Map<InformationField, Any>) =
        buildCharacteristic(characteristics, InformationField.RETIREMENT_AGE) { value ->
            createCharacteristic(
                label = resourceProvider.getString(R.string.life_insurance_information_details_retirement_age_header),
                value = resourceProvider.getFormattedString(
                    R.string.life_insurance_information_details_retirement_age_value,
                    value as String,
                )
            )
        }

    /**
     * Uses formatSmallDate for the value, while the valuation header uses the readable short-month
     * format, so the two kinds of date rows look different.
     */
    fun buildDateCharacteristic(
        key: InformationField,
        label: String,
        characteristics: Map<InformationField, Any>,
    ) =
        buildCharacteristic(characteristics, key) { value ->
            createCharacteristic(
                label = label,
                value = formatDate(value as LocalDate)
            )
        }

    fun buildTextCharacteristic(
        key: InformationField,
        label: String,
        characteristics: Map<InformationField, Any>,
    ) =
        buildCharacteristic(characteristics, key) { value ->
            createCharacteristic(
                label = label,
                value = value as String,
            )
        }

    fun buildAmountCharacteristic(
        key: InformationField,
        label: String,
        characteristics: Map<InformationField, Any>,
    ) =
        buildCharacteristic(characteristics, key) { value ->
            createCharacteristic(
                label = label,
                value = formatAmount(value as BigDecimal)
            )
        }

    /**
     * Needs both the clause type and the clause name. The type's label becomes the shown value,
     * and the name goes into description, so this row always has a description.
     */
    fun buildBeneficiaryClause(characteristics: Map<InformationField, Any>) =
        buildCharacteristic(
            characteristics = characteristics,
            firstKey = InformationField.BENEFICIARY_CLAUSE_TYPE,
            secondKey = InformationField.BENEFICIARY_CLAUSE_NAME,
        ) { beneficiaryClauseType, beneficiaryClauseName ->
            val clause = getClauseTypeLabel(beneficiaryClauseType as ManagementCode)
            // The cast never meets null, since the lambda only runs on values that were found, but
            // any non-String value throws here.
            val nonNullBeneficiaryClauseName = beneficiaryClauseName as String
            createCharacteristic(
                label = resourceProvider.getString(R.string.life_insurance_information_details_beneficiary_clause),
                value = clause,
                description = nonNullBeneficiaryClauseName,
            )
        }

    /**
     * An exhaustive when used as an expression. A new ManagementCode constant stops compilation
     * until it is mapped here. ABSCL reuses the common absence string rather than a
     * clause-specific one.
     */
    fun getClauseTypeLabel(beneficiaryClauseType: ManagementCode) =
        when (beneficiaryClauseType) {
            ManagementCode.NOMM -> resourceProvider.getString(R.string.life_insurance_information_details_beneficiary_clause_nomminative)
            ManagementCode.STAN -> resourceProvider.getString(R.string.life_insurance_information_details_beneficiary_clause_standard)
            ManagementCode.ABSCL -> resourceProvider.getString(R.string.life_insurance_common_information_absence)
            ManagementCode.LIBRE -> resourceProvider.getString(R.string.life_insurance_information_details_beneficiary_clause_libre)
        }

    /**
     * The sign is written by hand in front of the formatted absolute value, so the currency
     * formatter never sees a negative number. Zero counts as positive, so 0 gives "+ " and -3
     * gives "- " followed by the formatted 3.
     */
    fun formatSignedAmount(value: BigDecimal) =
        if (value >= BigDecimal.ZERO) {
            "+ ${formatAmount(value.abs())}"
        } else {
            "- ${formatAmount(value.abs())}"
        }

    private fun formatAmount(value: BigDecimal) =
        currencyFormatter.formatCurrency(value)

    /**
     * This short-month format is used only inside the valuation header label.
     */
    private fun formatValuationDate(date: LocalDate) =
        formatDateFormatter.formatReadableShortMonth(date)

    private fun formatDate(date: LocalDate) = formatDateFormatter.formatSmallDate(date)

    // Builds the characteristic only when both values are present
    private fun buildCharacteristic(
        characteristics: Map<InformationField, Any>,
        firstKey: InformationField,
        secondKey: InformationField,
        characteristicBuilder: (first: Any, second: Any) -> CharacteristicDisplayModel,
    ): CharacteristicDisplayModel? =
        getCharacteristicValue(firstKey, characteristics)?.let { first ->
            getCharacteristicValue(secondKey, characteristics)?.let { second ->
                characteristicBuilder(first, second)
            }
        }

    /**
     * A single-key variant of the helper above, which returns null when the key is absent from the
     * map.
     */
    private fun buildCharacteristic(
        characteristics: Map<InformationField, Any>,
        key: InformationField,
        characteristicBuilder: (value: Any) -> CharacteristicDisplayModel,
    ): CharacteristicDisplayModel? =
        getCharacteristicValue(key, characteristics)?.let { value ->
            characteristicBuilder(value)
        }

    /**
     * A plain map lookup that yields null for an absent key. The builders treat that null as the
     * signal to skip the row.
     */
    fun getCharacteristicValue(key: InformationField, characteristics: Map<InformationField, Any>) =
        characteristics[key]

    /**
     * The value string is stored in the model's name field. Description defaults to null, so only
     * the beneficiary clause row sets it.
     */
    fun createCharacteristic(
        label: String,
        value: String,
        description: String? = null,
    ) = CharacteristicDisplayModel(
        label = label,
        name = value,
        description = description,
    )
}
