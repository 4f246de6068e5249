/*
 * Models a personal loan offer as a sealed hierarchy with two immutable data classes that share
 * thirteen figures: one String id and twelve BigDecimal amounts and rates. Each subclass passes
 * its overridden properties straight to the base constructor. Code holding a PersonalLoanProposal
 * can therefore read the shared figures without knowing which case it has. A final proposal may
 * embed one ContrePropositionNonPoka.
 */
package fr.lorveto.personalloan.subscription.recap.domain

import java.math.BigDecimal

/**
 * The properties are open so that each data subclass can redeclare them in its own primary
 * constructor. That way equals, hashCode, toString and copy include all the shared fields.
 */
sealed class PersonalLoanProposal(
    open val loanObjectId: String,
    open val projectAmount: BigDecimal,
    open val projectDuration: BigDecimal,
    open val monthlyPaymentWithoutInsurance: BigDecimal,
    open val tnc: BigDecimal,
    open val taeg: BigDecimal,
    open val insuranceTotalAmount: BigDecimal,
    open val monthlyPaymentWithInsurance: BigDecimal,
    open val globalTaea: BigDecimal,
    open val amountDue: BigDecimal,
    open val monthlyPaymentForInsurance: BigDecimal,
    open val interestsAmount: BigDecimal,
    open val chargesAmount: BigDecimal
) {

    /**
     * Adds scoringCode, which the base lacks. contreproposition defaults to null, so callers can
     * leave it out, and readers must null-check it before use.
     */
    data class PersonalLoanFinalProposalEntity(
        override val loanObjectId: String,
        override val projectAmount: BigDecimal,
        override val projectDuration: BigDecimal,
        val scoringCode: String,
        override val monthlyPaymentWithoutInsurance: BigDecimal,
        override val tnc: BigDecimal,
        override val taeg: BigDecimal,
        override val insuranceTotalAmount: BigDecimal,
        override val monthlyPaymentWithInsurance: BigDecimal,
        override val globalTaea: BigDecimal,
        override val amountDue: BigDecimal,
        override val monthlyPaymentForInsurance: BigDecimal,
        override val interestsAmount: BigDecimal,
        override val chargesAmount: BigDecimal,
        val contreproposition: ContrePropositionNonPoka? = null
    ) : PersonalLoanProposal(
        loanObjectId,
        projectAmount,
        projectDuration,
        monthlyPaymentWithoutInsurance,
        tnc,
        taeg,
        insuranceTotalAmount,
        monthlyPaymentWithInsurance,
        globalTaea,
        amountDue,
        monthlyPaymentForInsurance,
        interestsAmount,
        chargesAmount
    )

    /**
     * Here referenceSimulation comes first, before the shared fields, so positional arguments line
     * up differently than in the final proposal. There is no scoringCode and no nested proposal,
     * so nesting stops at one level.
     */
    data class ContrePropositionNonPoka(
        val referenceSimulation: String,
        override val loanObjectId: String,
        override val projectAmount: BigDecimal,
        override val projectDuration: BigDecimal,
        override val monthlyPaymentWithoutInsurance: BigDecimal,
        override val tnc: BigDecimal,
        override val taeg: BigDecimal,
        override val insuranceTotalAmount: BigDecimal,
        override val monthlyPaymentWithInsurance: BigDecimal,
        override val globalTaea: BigDecimal,
        override val amountDue: BigDecimal,
        override val monthlyPaymentForInsurance: BigDecimal,
        override val interestsAmount: BigDecimal,
        override val chargesAmount: BigDecimal
    ) : PersonalLoanProposal(
        loanObjectId,
        projectAmount,
        projectDuration,
        monthlyPaymentWithoutInsurance,
        tnc,
        taeg,
        insuranceTotalAmount,
        monthlyPaymentWithInsurance,
        globalTaea,
        amountDue,
        monthlyPaymentForInsurance,
        interestsAmount,
        chargesAmount
    )

}
