/*
 * Calls from the confirmation step: load, submit, and disclaimer visibility.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step2

interface UpgradeStep2Actions {
    fun load()

    fun submitUpgrade()

    fun setDisclaimerVisible(isVisible: Boolean)
}
