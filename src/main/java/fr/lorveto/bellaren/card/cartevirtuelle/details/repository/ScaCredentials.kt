/*
 * Holds SCA values assigned later, and reading any of them before assignment throws.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.repository

class ScaCredentials {
    lateinit var scaid: String
    lateinit var scaToken: String
    lateinit var hiddenCardNumber: String
}
