/*
 * Each transfer type carries a string value: SEPA or INTER.
 */
package fr.lorveto.transfer.beneficiary.add.repository.add

enum class TransferType(val value: String)
{
    SEPA("SEPA"),
    INTERNATIONAL("INTER")
}
