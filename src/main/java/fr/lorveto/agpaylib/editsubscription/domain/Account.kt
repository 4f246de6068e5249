package fr.lorveto.agpaylib.editsubscription.domain

/**
 * An account the Paylib reception can be moved to: its name, its masked IBAN, and its id (the
 * IBAN compared with the stored one and sent when chosen).
 */
data class Account(val name: String, val masked: String, val id: String)
