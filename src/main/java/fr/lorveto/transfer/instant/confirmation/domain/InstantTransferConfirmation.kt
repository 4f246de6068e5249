package fr.lorveto.transfer.instant.confirmation.domain

import org.threeten.bp.f
import org.threeten.bp.g

/**
 * The field types come from threeten imports named by single letters, and their meaning is not
 * shown here.
 */
data class InstantTransferConfirmation(
    val dateEnregistrement: g,
    val executionDate: f,
    val reference: String
)
