/*
 * Checks SimulationListValidator's rules for a list of simulations. Nine durations from 12 to 108
 * months, with exactly one recommended entry and code 001, pass. Removing a duration, adding a
 * second recommended entry or using another code fails.
 */
package fr.lorveto.personalloan.simulation

import fr.lorveto.personalloan.simulation.domain.PersonalLoanSimulation
import fr.lorveto.personalloan.simulation.interactor.SimulationListValidator
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class SimulationListValidatorTest {

    /**
     * Only the duration, the recommended flag and the code vary; the other fields are fixed so
     * they cannot decide the outcome.
     */
    private fun simulation(duration: Int, recommended: Boolean = false, code: String = "001") = PersonalLoanSimulation(
        "ref$duration", BigDecimal(10000), duration, BigDecimal(200), BigDecimal.ONE, BigDecimal.ONE,
        BigDecimal.TEN, BigDecimal.ZERO, BigDecimal(10500), code, false, recommended, "", "", "", ""
    )

    private val durations = listOf(12, 24, 36, 48, 60, 72, 84, 96, 108)

    @Test
    fun `nine sorted simulations with one recommended are valid`() {
        assertTrue(SimulationListValidator().isValid(durations.map { simulation(it, recommended = it == 48) }))
    }

    @Test
    fun `a second recommended simulation, an unknown code or a missing duration make the list invalid`() {
        val validator = SimulationListValidator()
        assertFalse(validator.isValid(durations.map { simulation(it, recommended = it == 48 || it == 60) }))
        assertFalse(validator.isValid(durations.map { simulation(it, recommended = it == 48, code = if (it == 12) "009" else "001") }))
        // Drops the 12-month entry, leaving eight durations.
        assertFalse(validator.isValid(durations.drop(1).map { simulation(it, recommended = it == 48) }))
    }
}
