/*
 * Wraps a SignatureView in a single read-only property.
 */
package fr.lorveto.cardupgrade.signature

import fr.lorveto.cardupgrade.signature.infrastructure.SignatureView

class CardUpgradeSignatureHolder(
    val view: SignatureView
)
