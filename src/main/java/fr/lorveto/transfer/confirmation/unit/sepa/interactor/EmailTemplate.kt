/*
 * Holds four template texts; ConfirmationConfigBuilder picks between the two SEPA ones by transfer
 * date.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.interactor

data class EmailTemplate(
        val internationalTemplate: String,
        val noBankCodeInfointernationalTemplate: String,
        val sepaTemplate: String,
        val delayedSepaTemplate: String
)
