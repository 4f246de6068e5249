/*
 * Models a simulation outcome as a closed set of four immutable data classes that all expose the
 * same amounts, rates and display flags. Callers can read those shared properties from any result
 * and branch on the concrete type for variant-specific handling. Only the two not-eligible
 * variants add a message.
 */
package fr.lorveto.personalloan.common.simulationresult.infrastructure

import java.math.BigDecimal

/**
 * Because the class is sealed, a `when` expression over a result needs no else branch when all
 * four cases are listed, and adding a case breaks every such `when` until it is handled.
 */
sealed class SimulationResult {
    /**
     * Data-class equality uses BigDecimal.equals, which compares scale, so amounts 1.0 and 1.00
     * make two results unequal.
     */
    abstract val amount: BigDecimal
    /**
     * The duration, tnc and taeg values are held as text, so they must be parsed before any
     * arithmetic or ordering.
     */
    abstract val duration: String
    abstract val monthlyPaymentWithoutInsurance: BigDecimal
    abstract val tnc: String
    abstract val taeg: String
    abstract val interestAmount: BigDecimal
    abstract val shouldShowPromoOffer: Boolean
    abstract val isFreeOfAdministrativeFees: Boolean
    abstract val administrativeFees: BigDecimal
    abstract val globalAmount: BigDecimal
    abstract val shouldShowErrorMessage: Boolean

    data class SimulationEligibleViewModel(
        override val amount: BigDecimal,
        override val duration: String,
        override val monthlyPaymentWithoutInsurance: BigDecimal,
        override val tnc: String,
        override val taeg: String,
        override val interestAmount: BigDecimal,
        override val shouldShowPromoOffer: Boolean,
        override val isFreeOfAdministrativeFees: Boolean,
        override val administrativeFees: BigDecimal,
        override val globalAmount: BigDecimal,
        override val shouldShowErrorMessage: Boolean
    ) : SimulationResult()

    /**
     * This case has exactly the same fields as the eligible one, so the type alone tells them
     * apart. Equal values in the two types still compare unequal.
     */
    data class SimulationEligibleWithMaximumLimitReachedViewModel(
        override val amount: BigDecimal,
        override val duration: String,
        override val monthlyPaymentWithoutInsurance: BigDecimal,
        override val tnc: String,
        override val taeg: String,
        override val interestAmount: BigDecimal,
        override val shouldShowPromoOffer: Boolean,
        override val isFreeOfAdministrativeFees: Boolean,
        override val administrativeFees: BigDecimal,
        override val globalAmount: BigDecimal,
        override val shouldShowErrorMessage: Boolean
    ) : SimulationResult()

    /**
     * The message is not on the base class, so reading it needs a smart cast to this type or the
     * next one.
     */
    data class SimulationNotEligibleIncreaseAmountViewModel(
        override val amount: BigDecimal,
        override val duration: String,
        override val monthlyPaymentWithoutInsurance: BigDecimal,
        override val tnc: String,
        override val taeg: String,
        override val interestAmount: BigDecimal,
        override val shouldShowPromoOffer: Boolean,
        override val isFreeOfAdministrativeFees: Boolean,
        override val administrativeFees: BigDecimal,
        override val globalAmount: BigDecimal,
        override val shouldShowErrorMessage: Boolean,
        val message: String
    ) : SimulationResult()

    data class SimulationNotEligibleReduceAmountViewModel(
        override val amount: BigDecimal,
        override val duration: String,
        override val monthlyPaymentWithoutInsurance: BigDecimal,
        override val tnc: String,
        override val taeg: String,
        override val interestAmount: BigDecimal,
        override val shouldShowPromoOffer: Boolean,
        override val isFreeOfAdministrativeFees: Boolean,
        override val administrativeFees: BigDecimal,
        override val globalAmount: BigDecimal,
        override val shouldShowErrorMessage: Boolean,
        val message: String
    ) : SimulationResult()
}
