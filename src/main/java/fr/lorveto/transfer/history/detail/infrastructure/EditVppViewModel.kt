/*
 * Holds a permanent transfer's editable fields as display strings, with the selectable
 * periodicities and the earliest allowed next-term date, for the edit form.
 */
package fr.lorveto.transfer.history.detail.infrastructure

import fr.lorveto.transfer.common.domain.PermanentTransferPeriodicity
import org.threeten.bp.LocalDate

data class EditVppViewModel(
    val amount: String,
    val periodicity: String,
    val periodicities: List<PermanentTransferPeriodicity>,
    val nextPayment: String,
    val lastPayment: String,
    val label: String,
    val transferReference: String?,
    val isAlimentationAutomatique: Boolean,
    val minNextTermDate: LocalDate?
)
