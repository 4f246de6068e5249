/*
 * Checks a newly entered loan amount against the selected catalog purpose's limits and, when it
 * fits and an insurance name is known, asks the repository for simulations and sends them to the
 * presenter. All state lives in the shared LoanState, split into candidate values
 * (candidateAmount, selectedIndex, candidateSimulation, candidateSimulations) and saved ones
 * (selectedSimulation, simulations). restoreSavedSimulation copies the saved values back into the
 * candidates, and resetSimulationState commits the candidates as the saved values.
 * selectSimulationByDuration depends on candidateSimulations being filled beforehand, by
 * processSimulation or restoreSavedSimulation.
 */
package fr.lorveto.personalloan.updatesimulation.interactor

import fr.lorveto.personalloan.catalog.domain.PersonalLoanPurpose
import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation
import fr.lorveto.personalloan.simulation.interactor.SimulationListValidator
import fr.lorveto.personalloan.simulation.repository.PersonalLoanSimulationRequest
import fr.lorveto.personalloan.simulation.repository.SimulationRepository
import fr.lorveto.personalloan.simulation.repository.SimulationResult
import fr.lorveto.personalloan.updatesimulation.infrastructure.UpdateSimulationPresenter
import java.math.BigDecimal

class SimulationUpdateInteractor(
    private val repository: SimulationRepository,
    private val inMemory: LoanState,
    private val presenter: UpdateSimulationPresenter,
    private val errorDelegateInteractor : SimulationListValidator,
) {

    fun submitLoanAmount(amount: BigDecimal) {
        val personalLoan = findSelectedCatalogItem()
        // An out-of-range amount only becomes candidateAmount, and the allowed range is shown with
        // no request; with limits 1000..50000, an amount of 500 takes this branch.
        if (isAmountInRange(amount, personalLoan)) {
            presenter.showSavedAmount(amount)
            // A request needs the insurance name, so without one the loading indicator is just
            // hidden.
            inMemory.insuranceName?.let {
                processSimulation(PersonalLoanSimulationRequest(it, amount))
            } ?: run {
                presenter.hideLoading()
            }
        } else {
            inMemory.candidateAmount = amount
            presenter.showSavedAmount(amount)
            presenter.showAmountRange(personalLoan.minimalAmount, personalLoan.maximalAmount)
        }
    }

    /**
     * Both bounds are inclusive, so amounts equal to minimalAmount or maximalAmount count as in
     * range.
     */
    fun isAmountInRange(amount: BigDecimal, personalLoan: PersonalLoanPurpose) =
        amount >= personalLoan.minimalAmount && amount <= personalLoan.maximalAmount

    fun showAmountError() =
        presenter.showRawAmount(inMemory.candidateAmount)

    fun showSavedAmount() =
        presenter.showSavedAmount(inMemory. candidateAmount)

    fun getDurations(simulations: List<PersonalLoanSimulation>): ArrayList<Int> =
        ArrayList(simulations.map { it.projectDuration })

    fun getDurationRange(simulations: List<PersonalLoanSimulation>): IntRange? {
        // The check comes first because first and last with a predicate throw when no element
        // matches.
        return if (simulations.hasAnySimulation()) {
            // The bounds come from list order, not from the smallest and largest durations:
            // durations 12 (flagged "003"), 24, 36 and 48 give 24..48.
            val first = simulations.first { it.loanEligibilityIndicator != ACCEPTATION_BLOCK_UNAVAILABLE_AMOUNT }.projectDuration
            val last = simulations.last { it.loanEligibilityIndicator != ACCEPTATION_BLOCK_UNAVAILABLE_AMOUNT }.projectDuration
            IntRange(first, last)
        } else null
    }

    fun List<PersonalLoanSimulation>.hasAnySimulation() =
        any { it.loanEligibilityIndicator != ACCEPTATION_BLOCK_UNAVAILABLE_AMOUNT }

    fun processSimulation(request: PersonalLoanSimulationRequest) {
        when (val result = repository.requestSimulation(request)) {
            is SimulationResult.Success -> {
                if (errorDelegateInteractor.isValid(result.simulations)) {
                    // Throws NoSuchElementException if no returned simulation has a duration equal
                    // to selectedIndex.
                    val simulation = result.simulations.first { it.projectDuration == inMemory.selectedIndex }
                    selectSimulation(simulation)
                    // The candidate list is set before showing the summary, so later
                    // selectSimulationByDuration calls search these results.
                    inMemory.candidateSimulations = result.simulations
                    presenter.showSimulationSummary(simulation, getDurationRange(result.simulations), getDurations(result.simulations))
                } else {
                    presenter.hideLoading()
                }
            }

            is SimulationResult.Failure -> {
                presenter.hideLoading()
            }
        }
    }

    /**
     * Searches the purposes of every loan and throws if none has an id equal to loanId.
     */
    fun findSelectedCatalogItem() =
        inMemory.personalLoans.map { it.purposes }.flatten()
            .first { it.id == inMemory.loanId }

    fun selectSimulation(simulation: PersonalLoanSimulation) {
        inMemory.run {
            candidateAmount = simulation.projectAmount
            selectedIndex = simulation.projectDuration
            candidateSimulation = simulation
        }
    }

    fun selectSimulationByDuration(duration: Int) {
        val selectedSimulation = inMemory.candidateSimulations.first { it.projectDuration == duration }
        selectSimulation(selectedSimulation)
        presenter.showSimulation(selectedSimulation, getDurationRange(inMemory.candidateSimulations), getDurations(inMemory.candidateSimulations))
    }

    fun restoreSavedSimulation() {
        selectSimulation(inMemory.selectedSimulation)
        inMemory.candidateSimulations = inMemory.simulations
        presenter.showSimulationSummary(inMemory.selectedSimulation, getDurationRange(inMemory.simulations), getDurations(inMemory.simulations))
    }

    fun resetSimulationState() {
        inMemory.run {
            selectedSimulation = inMemory.candidateSimulation
            simulations = inMemory.candidateSimulations
            presenter.clearDisplay()
        }
    }

    companion object {
        private const val ACCEPTATION_BLOCK_UNAVAILABLE_AMOUNT = "003"
    }
}
