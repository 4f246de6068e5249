/*
 * Holds one scheduled payment plan: gross and net amounts, charges rate, periodicity, next payment
 * date and its split across supports.
 */
package fr.lorveto.core.entity.lifeinsurance.payments.regular

import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * The net amount is stored as given and is not derived here from rawAmount and chargesRate.
 */
data class RegularPaymentsCaract(
        val accountNumber: String,
        val statusLabel: String,
        val rawAmount: BigDecimal,
        val chargesRate: Double,
        val netAmount: BigDecimal,
        val periodicity: String,
        val nextPayment: LocalDate,
        val supports: List<Support>)
