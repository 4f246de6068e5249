/*
 * Values substituted into the simulation URL. @Keep stops code shrinkers from removing or renaming
 * the class.
 */
package fr.lorveto.personalloan.nonpoka.result.repository

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class PersonalLoanNonPokaSimulationRequest(
    val projectId: String,
    val amount: BigDecimal,
    val duration: Int,
)
