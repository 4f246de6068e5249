package fr.lorveto.agpaylib.editsubscription.infrastructure

/**
 * One account of the Paylib edit screen's picker: its name, the IBAN sent when it is chosen, and
 * the masked IBAN shown.
 */
data class AccountDisplayItem(val accountName: String, val selectedIban: String, val iban: String)
