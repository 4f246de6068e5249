/*
 * Supplies account gradients to the shared eligible-account screen by passing each family id
 * straight to ThemeResolver.accountGradient.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts

import fr.lorveto.android.common.checkscan.chooseacccount.eligibleaccounts.AccountGradientPresenter
import net.norvemex.mescomptes.main.ThemeResolver

internal class CheckScanEligibleAccountThemeProvider(
        private val themePicker: ThemeResolver) : AccountGradientPresenter {
    override fun getGradientForFamily(familyId: Int): Int {
        return themePicker.accountGradient(familyId)
    }
}
