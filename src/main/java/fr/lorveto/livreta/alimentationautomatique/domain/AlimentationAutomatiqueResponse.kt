/*
 * Carries the loaded alim-auto choices, each nullable when unset, alongside the full frequency and
 * account lists; AlimentationAutomatiqueViewPresenter maps it into its ViewModel.
 */
package fr.lorveto.livreta.alimentationautomatique.domain

import fr.lorveto.livreta.common.domain.Account
import fr.lorveto.livreta.common.domain.Frequency
import org.threeten.bp.LocalDate
import java.math.BigDecimal

data class AlimentationAutomatiqueResponse(
    val wantAlimAuto: Boolean?,
    val amount: BigDecimal?,
    val date: LocalDate?,
    val selectedFrequency: Frequency?,
    val frequencies: List<Frequency>,
    val selectedAccount: Account?,
    val accounts: List<Account>
)
