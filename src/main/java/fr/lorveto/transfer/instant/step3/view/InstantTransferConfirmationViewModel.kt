/*
 * Holds display-ready strings for a transfer confirmation. The summary presenter formats every
 * field, and only saveDate and saveTime may be null.
 */
package fr.lorveto.transfer.instant.step3.view

data class InstantTransferConfirmationViewModel(val amount: String,
                                                val executionDate: String,
                                                val reason: String,
                                                val fee: String,
                                                val reference: String,
                                                val saveDate: String?,
                                                val saveTime: String?) {
}
