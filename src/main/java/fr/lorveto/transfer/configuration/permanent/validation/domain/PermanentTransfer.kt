package fr.lorveto.transfer.configuration.permanent.validation.domain

import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * A permanent transfer as RestitutionVppRepository restores it (written from its callers: the
 * restitution mapping, the permanent history list and the detail/edit screens).
 *
 * @property periodicity the periodicity code and its label
 * @property lastTermDate the last term as the server wrote it ("Aucune" when open-ended)
 * @property deletableButNotReason why a transfer can't be deleted, null when it can
 * @property wasBlocked the blocked-term message, null when no term was blocked
 * @property isAlimentationAutomatique true for an automatic feeding (typeVPP 0), false for a plain VPP
 */
data class PermanentTransfer(
    val id: String,
    val periodicity: Pair<String, String>,
    val amount: BigDecimal,
    val nextTermDate: LocalDate,
    val lastTermDate: String,
    val reason: String,
    val creditLabel: String,
    val debitLabel: String,
    val debitNumber: String,
    val creditNumber: String,
    val isDeletable: Boolean,
    val transferReference: String,
    val ibanDebit: String,
    val ibanCredit: String,
    val deletableButNotReason: NonDeletableReason?,
    val wasBlocked: String?,
    val isModifiable: Boolean,
    val isAlimentationAutomatique: Boolean
)
