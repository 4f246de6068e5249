/*
 * Bundles in one snapshot everything the update-simulation presenter hands to the view: duration
 * and slider state, amount texts, the monthly payment, and the error flags with their messages.
 */
package fr.lorveto.personalloan.updatesimulation.infrastructure

import java.math.BigDecimal

/**
 * Data-class equality compares all eleven properties. Because BigDecimal equality depends on
 * scale, a monthly payment of 1.0 does not equal 1.00, and sliderSteps is compared by its current
 * list contents.
 */
data class UpdateSimulationViewModel(
    val durationValue: Int,
    val durationText: String,
    val projectAmount: String,
    val monthlyPaymentAmount: BigDecimal,
    val shouldShowDurationError: Boolean,
    val durationErrorMessage: String,
    val contentDescriptionForSlider: String,
    val shouldShowAmountError: Boolean,
    val amountErrorMessage: String,
    val durationValidityRange: IntRange?,
    val sliderSteps: ArrayList<Int>
) {
    /**
     * Lists every property in declaration order under the label
     * PersonalLoanUpdateSimulationViewModel rather than this class's own name.
     */
    override fun toString(): String = "PersonalLoanUpdateSimulationViewModel(" +
            "durationValue=$durationValue, durationText=$durationText, projectAmount=$projectAmount, " +
            "monthlyPaymentAmount=$monthlyPaymentAmount, shouldShowDurationError=$shouldShowDurationError, " +
            "durationErrorMessage=$durationErrorMessage, contentDescriptionForSlider=$contentDescriptionForSlider, " +
            "shouldShowAmountError=$shouldShowAmountError, amountErrorMessage=$amountErrorMessage, " +
            "durationValidityRange=$durationValidityRange, sliderSteps=$sliderSteps)"
}
