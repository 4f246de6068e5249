/*
 * Turns a PersonalLoanSimulation into one of four SimulationResult view models. The eligibility
 * indicator picks the model, and in the conditional case so does the message id. buildResult sends
 * each simulation to buildEligibleResult, buildRejectedResult or buildConditionalResult. Each of
 * these copies the amounts through unchanged and runs the duration, both rates and the fee check
 * through ResourceFormatter. Unknown codes throw IllegalStateException, which
 * SimulationResultPresenter catches to show its error state.
 */
package fr.lorveto.personalloan.common.simulationresult.builder

import fr.lorveto.personalloan.common.infrastructure.ResourceFormatter
import fr.lorveto.personalloan.common.simulationresult.infrastructure.SimulationResult
import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation

class SimulationResultBuilder(private val resourcesBuilder: ResourceFormatter) {

    /**
     * "001" goes to the eligible model, "002" to the maximum-limit model and "003" to a further
     * split on idMessage. Any other indicator throws instead of falling back to a default result.
     */
    fun buildResult(personalLoanSimulation: PersonalLoanSimulation): SimulationResult {
        // Eligibility indicator codes sent with the simulation
        return when (personalLoanSimulation.loanEligibilityIndicator) {
            "001" -> buildEligibleResult(
                personalLoanSimulation
            )
            "002" -> buildRejectedResult(
                personalLoanSimulation
            )
            "003" -> buildConditionalResult(
                personalLoanSimulation
            )
            else -> throw IllegalStateException("Unknown eligibilityIndicator.")
        }
    }

    fun buildEligibleResult(personalLoanSimulation: PersonalLoanSimulation): SimulationResult.SimulationEligibleViewModel {
        // The arguments are positional, so their order must match the constructor: amount,
        // formatted duration, monthly payment, formatted tnc and taeg, interest, promo flag,
        // zero-fee check, raw fees, global amount, then a flag. That flag is false here, while
        // both conditional models pass true.
        return SimulationResult.SimulationEligibleViewModel(
            personalLoanSimulation.projectAmount,
            resourcesBuilder.formatDuration(personalLoanSimulation.projectDuration),
            personalLoanSimulation.monthlyPaymentWithoutInsurance,
            resourcesBuilder.formatRate(personalLoanSimulation.tnc),
            resourcesBuilder.formatRate(personalLoanSimulation.taeg),
            personalLoanSimulation.interestAmount,
            personalLoanSimulation.isPromo,
            resourcesBuilder.isZeroFee(personalLoanSimulation.administrativeFees),
            personalLoanSimulation.administrativeFees,
            personalLoanSimulation.globalAmount,
            false
        )
    }

    /**
     * Reached for indicator "002". It fills SimulationEligibleWithMaximumLimitReachedViewModel
     * with the same fields in the same order as the eligible model, with the final flag false and
     * no message.
     */
    fun buildRejectedResult(personalLoanSimulation: PersonalLoanSimulation): SimulationResult.SimulationEligibleWithMaximumLimitReachedViewModel {
        return SimulationResult.SimulationEligibleWithMaximumLimitReachedViewModel(
            personalLoanSimulation.projectAmount,
            resourcesBuilder.formatDuration(personalLoanSimulation.projectDuration),
            personalLoanSimulation.monthlyPaymentWithoutInsurance,
            resourcesBuilder.formatRate(personalLoanSimulation.tnc),
            resourcesBuilder.formatRate(personalLoanSimulation.taeg),
            personalLoanSimulation.interestAmount,
            personalLoanSimulation.isPromo,
            resourcesBuilder.isZeroFee(personalLoanSimulation.administrativeFees),
            personalLoanSimulation.administrativeFees,
            personalLoanSimulation.globalAmount,
            false
        )
    }

    fun buildConditionalResult(personalLoanSimulation: PersonalLoanSimulation): SimulationResult {
        // Only reached for indicator "003". "101" yields the reduce-amount model and "102" the
        // increase-amount model, and each adds the simulation message as a twelfth argument. Any
        // other id, for example "103", throws, so an indicator of "003" can still end in the
        // presenter's error state.
        return when (personalLoanSimulation.idMessage) {
            "101" -> SimulationResult.SimulationNotEligibleReduceAmountViewModel(
                personalLoanSimulation.projectAmount,
                resourcesBuilder.formatDuration(personalLoanSimulation.projectDuration),
                personalLoanSimulation.monthlyPaymentWithoutInsurance,
                resourcesBuilder.formatRate(personalLoanSimulation.tnc),
                resourcesBuilder.formatRate(personalLoanSimulation.taeg),
                personalLoanSimulation.interestAmount,
                personalLoanSimulation.isPromo,
                resourcesBuilder.isZeroFee(personalLoanSimulation.administrativeFees),
                personalLoanSimulation.administrativeFees,
                personalLoanSimulation.globalAmount,
                true,
                personalLoanSimulation.message
            )
            "102" -> SimulationResult.SimulationNotEligibleIncreaseAmountViewModel(
                personalLoanSimulation.projectAmount,
                resourcesBuilder.formatDuration(personalLoanSimulation.projectDuration),
                personalLoanSimulation.monthlyPaymentWithoutInsurance,
                resourcesBuilder.formatRate(personalLoanSimulation.tnc),
                resourcesBuilder.formatRate(personalLoanSimulation.taeg),
                personalLoanSimulation.interestAmount,
                personalLoanSimulation.isPromo,
                resourcesBuilder.isZeroFee(personalLoanSimulation.administrativeFees),
                personalLoanSimulation.administrativeFees,
                personalLoanSimulation.globalAmount,
                true,
                personalLoanSimulation.message
            )
            else -> throw IllegalStateException("Unknown idMessage for not eligible simulation.")
        }
    }

    companion object
}
