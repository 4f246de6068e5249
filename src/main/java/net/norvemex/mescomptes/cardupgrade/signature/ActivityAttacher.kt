/*
 * Single-method interface that wires something into a CardUpgradeSignatureActivity.
 */
package net.norvemex.mescomptes.cardupgrade.signature

fun interface ActivityAttacher {
    fun attachTo(activity: CardUpgradeSignatureActivity)
}
