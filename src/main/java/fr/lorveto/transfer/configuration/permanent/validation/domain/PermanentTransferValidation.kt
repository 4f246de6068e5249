package fr.lorveto.transfer.configuration.permanent.validation.domain

import org.threeten.bp.LocalDate

/**
 * What the permanent transfer control call returns on success (written from its callers: the control
 * repository fills it, the detail interactor registers the update with its next date and reference).
 */
data class PermanentTransferValidation(
    val nextDate: LocalDate,
    val transferReference: String?
)
