/*
 * Screen callbacks for step one: the error display, the upgrade details model, and showing or
 * hiding the dynamic cryptogram option.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade.step1

import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeInitDisplayModel

interface UpgradeStep1View {
    fun showPdfUnavailable()
    fun showCardUpgrade(upgradeInfo: CardUpgradeInitDisplayModel)

    fun hideDynamicCryptogram()
    fun showDynamicCryptogram()
}
