/*
 * Pairs a label with a cancellation date that may be null.
 */
package fr.lorveto.core.entity.lifeinsurance.synthesis

import org.threeten.bp.LocalDate

data class LifeInsuranceCancellationValue(
        val label: String,
        val cancellationDate: LocalDate?)
