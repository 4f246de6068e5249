/*
 * Holds the view that the signature pre-accepted flow reports to.
 */
package fr.lorveto.cardupgrade.signaturepreaccepted

import fr.lorveto.cardupgrade.signaturepreaccepted.infrastructure.SignaturePreAcceptedView

class SignaturePreAcceptedScreen(
    val view: SignaturePreAcceptedView
)
