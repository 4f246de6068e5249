/*
 * Maps the international flag to a transfer type label: true gives INTER and false gives SEPA.
 */
package fr.lorveto.transfer.validation.unit.external.infrastructure

object TransferTypeLabels {
    fun toLabel(isInter: Boolean): String {
        return if (isInter) "INTER" else "SEPA"
    }
}
