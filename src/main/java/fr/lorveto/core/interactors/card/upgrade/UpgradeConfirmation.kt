/*
 * Holds the cryptogram id stored by requestConfirmation; it is null until then.
 */
package fr.lorveto.core.interactors.card.upgrade

class UpgradeConfirmation {
    var confirmationCode: String? = null
}
