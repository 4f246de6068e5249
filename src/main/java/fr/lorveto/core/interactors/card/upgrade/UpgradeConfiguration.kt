/*
 * Mutable shared choices: confirmation flag, debit type (unset until assigned), and promo code.
 */
package fr.lorveto.core.interactors.card.upgrade

import fr.lorveto.core.entity.card.upgrade.DebitType

class UpgradeConfiguration {
    var withConfirmation = false
    lateinit var chosenDebitType: DebitType
    var selectedOption = ""
}
