/*
 * Input of the simulation call; both fields are substituted into its URL.
 */
package fr.lorveto.personalloan.simulation.repository

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PersonalLoanSimulationRequest(

    val projectId: String,
    val amount: BigDecimal

)
